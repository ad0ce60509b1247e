package com.fentazo.auctions.databinding;

import androidx.databinding.InverseBindingListener;

import com.fentazo.auctions.ui.widget.IdentificationReferencesView;

/**
 * Writes the text of the drivers licence state field back to the view model when it changes.
 */
final class DriversLicenseStateInputTextListener implements InverseBindingListener {
    final ViewIdentificationReferencesBindingImpl binding;

    DriversLicenseStateInputTextListener(ViewIdentificationReferencesBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = binding.txtDriversLicenseState.getText().toString();
        IdentificationReferencesView.IdentificationReferencesViewModel viewModel = binding.mViewModel;
        // Nothing is stored while mViewModel is null. DriversLicenseStateLabelTextListener also
        // calls setDriversLicenseState, so whichever view changes last sets the value.
        if (viewModel != null) {
            viewModel.setDriversLicenseState(text);
        }
    }
}

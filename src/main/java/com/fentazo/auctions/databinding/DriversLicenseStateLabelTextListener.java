package com.fentazo.auctions.databinding;

import androidx.databinding.InverseBindingListener;

import com.fentazo.auctions.ui.widget.IdentificationReferencesView;

/**
 * Writes the text of the drivers licence state label back to the view model when it changes.
 */
final class DriversLicenseStateLabelTextListener implements InverseBindingListener {
    final ViewIdentificationReferencesBindingImpl binding;

    DriversLicenseStateLabelTextListener(ViewIdentificationReferencesBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = binding.mboundView12.getText().toString();
        IdentificationReferencesView.IdentificationReferencesViewModel viewModel = binding.mViewModel;
        // Nothing is stored while mViewModel is null. DriversLicenseStateInputTextListener also
        // calls setDriversLicenseState, so whichever view changes last sets the value.
        if (viewModel != null) {
            viewModel.setDriversLicenseState(text);
        }
    }
}

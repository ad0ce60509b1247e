package com.fentazo.auctions.databinding;

import androidx.databinding.InverseBindingListener;

import com.fentazo.auctions.ui.widget.IdentificationReferencesView;

/**
 * Writes the text of the dealer's licence state field back to the view model when it changes.
 */
final class DealersLicenseStateInputTextListener implements InverseBindingListener {
    final ViewIdentificationReferencesBindingImpl binding;

    DealersLicenseStateInputTextListener(ViewIdentificationReferencesBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = binding.txtDealersLicenseState.getText().toString();
        IdentificationReferencesView.IdentificationReferencesViewModel viewModel = binding.mViewModel;
        // Nothing is stored while mViewModel is null. DealersLicenseStateLabelTextListener also
        // calls setDealersLicenseState, so whichever view changes last sets the value.
        if (viewModel != null) {
            viewModel.setDealersLicenseState(text);
        }
    }
}

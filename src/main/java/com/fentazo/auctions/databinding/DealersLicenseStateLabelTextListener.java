package com.fentazo.auctions.databinding;

import androidx.databinding.InverseBindingListener;

import com.fentazo.auctions.ui.widget.IdentificationReferencesView;

/**
 * Writes the text of the dealer's licence state label back to the view model when it changes.
 */
final class DealersLicenseStateLabelTextListener implements InverseBindingListener {
    final ViewIdentificationReferencesBindingImpl binding;

    DealersLicenseStateLabelTextListener(ViewIdentificationReferencesBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = binding.mboundView14.getText().toString();
        IdentificationReferencesView.IdentificationReferencesViewModel viewModel = binding.mViewModel;
        // Nothing is stored while mViewModel is null. DealersLicenseStateInputTextListener also
        // calls setDealersLicenseState, so whichever view changes last sets the value.
        if (viewModel != null) {
            viewModel.setDealersLicenseState(text);
        }
    }
}

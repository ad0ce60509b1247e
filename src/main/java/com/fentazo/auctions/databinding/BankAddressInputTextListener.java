package com.fentazo.auctions.databinding;

import androidx.databinding.InverseBindingListener;

import com.fentazo.auctions.ui.widget.IdentificationReferencesView;

/**
 * Writes the text of the bank address field back to the view model when it changes.
 */
final class BankAddressInputTextListener implements InverseBindingListener {
    final ViewIdentificationReferencesBindingImpl binding;

    BankAddressInputTextListener(ViewIdentificationReferencesBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = binding.txtBankAddress.getText().toString();
        IdentificationReferencesView.IdentificationReferencesViewModel viewModel = binding.mViewModel;
        // Nothing is stored while mViewModel is null. BankAddressLabelTextListener also calls
        // setBankAddress, so whichever view changes last sets the value.
        if (viewModel != null) {
            viewModel.setBankAddress(text);
        }
    }
}

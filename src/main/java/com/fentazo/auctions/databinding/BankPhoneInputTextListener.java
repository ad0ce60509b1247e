package com.fentazo.auctions.databinding;

import androidx.databinding.InverseBindingListener;

import com.fentazo.auctions.ui.widget.IdentificationReferencesView;

/**
 * Writes the text of the bank phone field back to the view model when it changes.
 */
final class BankPhoneInputTextListener implements InverseBindingListener {
    final ViewIdentificationReferencesBindingImpl binding;

    BankPhoneInputTextListener(ViewIdentificationReferencesBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = binding.txtBankPhone.getText().toString();
        IdentificationReferencesView.IdentificationReferencesViewModel viewModel = binding.mViewModel;
        // Nothing is stored while mViewModel is null. BankPhoneLabelTextListener also calls
        // setBankPhone, so whichever view changes last sets the value.
        if (viewModel != null) {
            viewModel.setBankPhone(text);
        }
    }
}

package com.fentazo.auctions.databinding;

import androidx.databinding.InverseBindingListener;

import com.fentazo.auctions.ui.widget.IdentificationReferencesView;

/**
 * Writes the text of the bank phone label back to the view model when it changes.
 */
final class BankPhoneLabelTextListener implements InverseBindingListener {
    final ViewIdentificationReferencesBindingImpl binding;

    BankPhoneLabelTextListener(ViewIdentificationReferencesBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = binding.mboundView18.getText().toString();
        IdentificationReferencesView.IdentificationReferencesViewModel viewModel = binding.mViewModel;
        // Nothing is stored while mViewModel is null. BankPhoneInputTextListener also calls
        // setBankPhone, so whichever view changes last sets the value.
        if (viewModel != null) {
            viewModel.setBankPhone(text);
        }
    }
}

package com.fentazo.auctions.databinding;

import androidx.databinding.InverseBindingListener;

import com.fentazo.auctions.ui.widget.IdentificationReferencesView;

/**
 * Writes the text of the bank name field back to the view model when it changes.
 */
final class BankNameInputTextListener implements InverseBindingListener {
    final ViewIdentificationReferencesBindingImpl binding;

    BankNameInputTextListener(ViewIdentificationReferencesBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = binding.txtBankName.getText().toString();
        IdentificationReferencesView.IdentificationReferencesViewModel viewModel = binding.mViewModel;
        // Nothing is stored while mViewModel is null. BankNameLabelTextListener also calls
        // setBankName, so whichever view changes last sets the value.
        if (viewModel != null) {
            viewModel.setBankName(text);
        }
    }
}

package com.fentazo.auctions.databinding;

import androidx.databinding.InverseBindingListener;

import com.fentazo.auctions.ui.widget.IdentificationReferencesView;

/**
 * Writes the text of the bank contact name field back to the view model when it changes.
 */
final class ContactNameInputTextListener implements InverseBindingListener {
    final ViewIdentificationReferencesBindingImpl binding;

    ContactNameInputTextListener(ViewIdentificationReferencesBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = binding.txtContactName.getText().toString();
        IdentificationReferencesView.IdentificationReferencesViewModel viewModel = binding.mViewModel;
        // Nothing is stored while mViewModel is null. BankContactNameLabelTextListener also calls
        // setBankContactName, so whichever view changes last sets the value.
        if (viewModel != null) {
            viewModel.setBankContactName(text);
        }
    }
}

package com.fentazo.auctions.databinding;

import androidx.databinding.InverseBindingListener;

import com.fentazo.auctions.ui.widget.IdentificationReferencesView;

/**
 * Writes the text of the bank contact name label back to the view model when it changes.
 */
final class BankContactNameLabelTextListener implements InverseBindingListener {
    final ViewIdentificationReferencesBindingImpl binding;

    BankContactNameLabelTextListener(ViewIdentificationReferencesBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = binding.mboundView19.getText().toString();
        IdentificationReferencesView.IdentificationReferencesViewModel viewModel = binding.mViewModel;
        // Nothing is stored while mViewModel is null. ContactNameInputTextListener also calls
        // setBankContactName, so whichever view changes last sets the value.
        if (viewModel != null) {
            viewModel.setBankContactName(text);
        }
    }
}

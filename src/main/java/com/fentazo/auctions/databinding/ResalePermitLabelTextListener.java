package com.fentazo.auctions.databinding;

import androidx.databinding.InverseBindingListener;

import com.fentazo.auctions.ui.widget.IdentificationReferencesView;

/**
 * Writes the text of the resale permit label back to the view model when it changes.
 */
final class ResalePermitLabelTextListener implements InverseBindingListener {
    final ViewIdentificationReferencesBindingImpl binding;

    ResalePermitLabelTextListener(ViewIdentificationReferencesBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Reads the text of mboundView15, not the resale permit input field.
        String text = binding.mboundView15.getText().toString();
        IdentificationReferencesView.IdentificationReferencesViewModel viewModel = binding.mViewModel;
        // Without a view model nothing is stored. The input listener shares this setter, so the
        // later change wins.
        if (viewModel != null) {
            viewModel.setResalePermit(text);
        }
    }
}

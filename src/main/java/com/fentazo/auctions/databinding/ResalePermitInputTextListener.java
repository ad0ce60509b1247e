package com.fentazo.auctions.databinding;

import androidx.databinding.InverseBindingListener;

import com.fentazo.auctions.ui.widget.IdentificationReferencesView;

/**
 * Writes the text of the resale permit field back to the view model when it changes.
 */
final class ResalePermitInputTextListener implements InverseBindingListener {
    final ViewIdentificationReferencesBindingImpl binding;

    ResalePermitInputTextListener(ViewIdentificationReferencesBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Runs on each edit of the resale permit field.
        String text = binding.txtResalePermit.getText().toString();
        IdentificationReferencesView.IdentificationReferencesViewModel viewModel = binding.mViewModel;
        // With no view model bound the text is lost. The label listener calls the same setter.
        if (viewModel != null) {
            viewModel.setResalePermit(text);
        }
    }
}

package com.fentazo.auctions.databinding;

import androidx.databinding.InverseBindingListener;

import com.fentazo.auctions.ui.widget.IdentificationReferencesView;

/**
 * Writes the text of the passport country field back to the view model when it changes.
 */
final class PassportCountryInputTextListener implements InverseBindingListener {
    final ViewIdentificationReferencesBindingImpl binding;

    PassportCountryInputTextListener(ViewIdentificationReferencesBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Runs whenever the passport country field's text changes.
        String text = binding.txtPassportCountry.getText().toString();
        IdentificationReferencesView.IdentificationReferencesViewModel viewModel = binding.mViewModel;
        // With no view model bound the text is dropped. The label listener uses the same setter,
        // so the later change wins.
        if (viewModel != null) {
            viewModel.setPassportCountry(text);
        }
    }
}

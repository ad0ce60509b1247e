package com.fentazo.auctions.databinding;

import androidx.databinding.InverseBindingListener;

import com.fentazo.auctions.ui.widget.IdentificationReferencesView;

/**
 * Writes the text of the passport country label back to the view model when it changes.
 */
final class PassportCountryLabelTextListener implements InverseBindingListener {
    final ViewIdentificationReferencesBindingImpl binding;

    PassportCountryLabelTextListener(ViewIdentificationReferencesBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Reads the text of mboundView13, not the passport country input field.
        String text = binding.mboundView13.getText().toString();
        IdentificationReferencesView.IdentificationReferencesViewModel viewModel = binding.mViewModel;
        // Without a view model the text is discarded. The input listener writes the same setter,
        // so the last writer wins.
        if (viewModel != null) {
            viewModel.setPassportCountry(text);
        }
    }
}

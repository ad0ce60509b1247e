package com.fentazo.auctions.databinding;

import androidx.databinding.InverseBindingListener;

import com.fentazo.auctions.ui.widget.IdentificationReferencesView;

/**
 * Writes the text of the requested bidding limit label back to the view model when it changes.
 */
final class RequestedBiddingLimitLabelTextListener implements InverseBindingListener {
    final ViewIdentificationReferencesBindingImpl binding;

    RequestedBiddingLimitLabelTextListener(ViewIdentificationReferencesBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Reads the text of mboundView20 rather than the bidding limit input field.
        String text = binding.mboundView20.getText().toString();
        IdentificationReferencesView.IdentificationReferencesViewModel viewModel = binding.mViewModel;
        // A missing view model drops the text. The input listener writes the same setter, so the
        // later change wins.
        if (viewModel != null) {
            viewModel.setRequestedBiddingLimit(text);
        }
    }
}

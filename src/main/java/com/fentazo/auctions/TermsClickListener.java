package com.fentazo.auctions;

import android.view.View;

import com.fentazo.auctions.ui.AuctionLotsActivity;

/**
 * Taps on the auction info's approved-registration label: open the terms page through the hosting
 * auction lots screen.
 */
public final class TermsClickListener implements View.OnClickListener {

    public final ClassicAuctionInfoDetailFragment fragment;

    public TermsClickListener(ClassicAuctionInfoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Does nothing while the fragment has no listener. A listener that is set must be an
        // AuctionLotsActivity, or the cast throws.
        if (fragment.listener != null) {
            ((AuctionLotsActivity) fragment.listener).openTermsPage();
        }
    }
}

package com.fentazo.auctions;

import android.text.style.ClickableSpan;
import android.view.View;

import com.fentazo.auctions.ui.AuctionLotsActivity;

/**
 * The terms link of the auction info's registration status: opens the terms page through the
 * hosting auction lots screen.
 */
public final class AuctionInfoTermsClickableSpan extends ClickableSpan {

    public final ClassicAuctionInfoDetailFragment fragment;

    public AuctionInfoTermsClickableSpan(ClassicAuctionInfoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        // A null listener makes the tap do nothing. The cast assumes an AuctionLotsActivity host;
        // any other host throws ClassCastException.
        if (fragment.listener != null) {
            ((AuctionLotsActivity) fragment.listener).openTermsPage();
        }
    }
}

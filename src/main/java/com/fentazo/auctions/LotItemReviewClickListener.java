package com.fentazo.auctions;

import android.content.DialogInterface;

/**
 * Positive buttons of the lot page's dialogs: modes 0 (write a comment) and 2 (watch an artist)
 * sign in, mode 1 buys the lot now.
 */
public final class LotItemReviewClickListener implements DialogInterface.OnClickListener {

    public final AuctionLotItemReviewFragment fragment;
    public final int mode;

    public LotItemReviewClickListener(AuctionLotItemReviewFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (mode == 1) {
            // Without a listener the tap does nothing.
            if (fragment.listener != null) {
                fragment.listener.onBuyNowClick(fragment.lotDetail, false);
            }
        } else {
            // Modes 0 and 2, and any mode other than 1, sign in through
            // ActionDialogClickListener's mode 2.
            new ActionDialogClickListener(fragment, 2).onClick(dialog, which);
        }
    }
}

package com.fentazo.auctions.ui;

import android.content.DialogInterface;

/**
 * Dialog buttons of the auction lots screen: mode 0 signs in, mode 1 registers to bid.
 */
public final class AuctionDialogClickListener implements DialogInterface.OnClickListener {

    public final AuctionLotsActivity activity;
    public final int mode;

    public AuctionDialogClickListener(AuctionLotsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any mode other than 0 starts the registration, whichever button was pressed.
        if (mode == 0) {
            activity.login();
        } else {
            activity.startRegistration();
        }
    }
}

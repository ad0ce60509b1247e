package com.fentazo.auctions;

import android.content.DialogInterface;

/**
 * Buttons of the auction info's request error dialog: mode 0 loads the auction again, mode 1
 * closes the dialog.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public final ClassicAuctionInfoFragmentPremiumImpl fragment;
    public final int mode;

    public DialogButtonListener(ClassicAuctionInfoFragmentPremiumImpl fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only mode 0 reloads; every other mode, not just 1, closes the dialog.
        if (mode == 0) {
            fragment.refresh();
        } else {
            dialog.dismiss();
        }
    }
}

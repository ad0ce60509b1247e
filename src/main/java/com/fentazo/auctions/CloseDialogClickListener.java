package com.fentazo.auctions;

import android.content.DialogInterface;

/**
 * Buttons that only close their dialog (mode 2: the bidding room timeout message, mode 5: not
 * deleting a card).
 */
public final class CloseDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;

    public CloseDialogClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // mode only tells the call sites apart; every mode just dismisses.
        dialog.dismiss();
    }
}

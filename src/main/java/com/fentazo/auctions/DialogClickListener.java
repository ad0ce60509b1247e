package com.fentazo.auctions;

import android.content.DialogInterface;

import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;

/**
 * Dialog buttons: mode 4 only closes the dialog, mode 7 signs in from the lot screen.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final Object owner;

    public DialogClickListener(int mode) {
        // Without an owner, an instance only suits modes that close the dialog, not mode 7.
        this(mode, null);
    }

    /**
     * @param owner the ItemReviewSinglePaneActivity for mode 7
     */
    public DialogClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only mode 7 reads the owner, which must then be an ItemReviewSinglePaneActivity.
        if (mode == 7) {
            ((ItemReviewSinglePaneActivity) owner).startAuthActivity();
        } else {
            dialog.dismiss();
        }
    }
}

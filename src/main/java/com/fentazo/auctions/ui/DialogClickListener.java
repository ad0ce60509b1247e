package com.fentazo.auctions.ui;

import android.content.DialogInterface;

/**
 * Dialog buttons of the lot review screens: modes 0 and 3 sign in, mode 1 calls and mode 2
 * emails the auction house.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final ItemReviewBaseActivity activity;
    public final int mode;

    public DialogClickListener(ItemReviewBaseActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 1:
                activity.callContactUsNumber();
                break;
            case 2:
                activity.sendContactUsEmail();
                break;
            // Modes 0 and 3, and any other mode, open the sign-in; the pressed button is not
            // checked.
            default:
                activity.startAuthActivity();
                break;
        }
    }
}

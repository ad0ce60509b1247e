package com.fentazo.auctions.ui;

import android.content.DialogInterface;

/**
 * OK buttons of the account flow's message dialogs. Mode 0 (verification email sent) and mode 3
 * (the new account must sign in itself) go back to the previous screen; mode 1 (account deleted)
 * signs out and leaves the account flow; mode 2 (registration message) goes on with the sign-in of
 * the new account.
 */
public final class AuthDismissListener implements DialogInterface.OnClickListener {

    public final AuthActivity activity;
    public final int mode;

    public AuthDismissListener(AuthActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The pressed button is not checked; every button of these dialogs acts the same.
        switch (mode) {
            case 1:
                activity.logout(false);
                activity.leaveAuthFlow();
                break;
            case 2:
                activity.registerBraintreeCard();
                break;
            // Modes 0 and 3, and any unknown mode, go back as a back press would.
            default:
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}

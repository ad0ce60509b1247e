package com.fentazo.auctions.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Buttons of the popup shown after registering: mode 0 goes on with the sign-in of the new
 * account, mode 1 returns to the sign-in form.
 */
public final class RegistrationPopupClickListener implements View.OnClickListener {

    public final AuthActivity activity;
    public final Dialog dialog;
    public final int mode;

    public RegistrationPopupClickListener(AuthActivity activity, Dialog dialog, int mode) {
        this.activity = activity;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes in both modes before the next step starts.
        dialog.dismiss();
        if (mode == 0) {
            // Only mode 0 registers the card; any other value returns to the sign-in form.
            activity.registerBraintreeCard();
        } else {
            activity.showLoginForm();
        }
    }
}

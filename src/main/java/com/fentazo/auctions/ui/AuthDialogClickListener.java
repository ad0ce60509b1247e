/*
 * Handles a button press on an auth dialog. With mode 0 it just goes back. With any other mode it
 * reloads the AuthFragment in the activity's container by detaching and reattaching it, and goes
 * back only when no such fragment is present.
 */
package com.fentazo.auctions.ui;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.AuthFragment;
import com.fentazo.auctions.numisbalt.R;

public final class AuthDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;

    public final AuthActivity activity;

    public AuthDialogClickListener(AuthActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                break;
            default:
                FragmentManager fm = activity.getSupportFragmentManager();
                AuthFragment auth = (AuthFragment) fm.findFragmentById(R.id.fragment);

                if (auth != null) {
                    androidx.fragment.app.FragmentTransaction t = fm.beginTransaction();
                    // Detaching and then attaching in one transaction tears down and rebuilds the
                    // fragment's view, so the auth screen reloads in place without being replaced.
                    t.detach(auth);
                    t.attach(auth);
                    t.commit();
                } else {
                    activity.getOnBackPressedDispatcher().onBackPressed();
                }
                return;
        }
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}

package com.fentazo.auctions;

import android.content.DialogInterface;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * A dialog button that only closes its dialog (mode 3: not deleting the account), and the result
 * of the Azure sign-in screen, which ends the sign-in attempt of the AuthFragment.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener,
        ActivityResultCallback<ActivityResult> {

    public final int mode;

    public CancelClickListener(int mode) {
        this.mode = mode;
    }

    public CancelClickListener(AuthFragment fragment) {
        // The fragment is not kept; this callback only clears the shared sign-in flag.
        this.mode = 0;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Any result, cancel included, clears the flag so that a new sign-in can start. The flag
        // is static and shared by all AuthFragment instances.
        AuthFragment.loginInProgress.set(false);
    }
}

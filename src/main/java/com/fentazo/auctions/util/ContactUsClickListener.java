package com.fentazo.auctions.util;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Contact-us button of the pending registration dialog (mode 2), which shows the about-us page.
 */
public final class ContactUsClickListener implements DialogInterface.OnClickListener {

    public final Context context;
    public final int mode;

    public ContactUsClickListener(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // All handling lives in StaticNavigationHandler; this passes on the context given at
        // construction with the dialog and button.
        StaticNavigationHandler.onPendingDialogContactUs(context, dialog, which);
    }
}

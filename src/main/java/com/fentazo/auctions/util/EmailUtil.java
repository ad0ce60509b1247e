package com.fentazo.auctions.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Writing an email in the user's mail app.
 */
public final class EmailUtil {

    private EmailUtil() {
    }

    /**
     * Opens a new email to the address with the subject and text filled in, through a chooser
     * with the given title.
     */
    public static void sendEmail(Activity activity, String address, String subject, String text, String chooserTitle) {
        // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps; the address goes
        // in EXTRA_EMAIL as an array.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser shows even when a default mail app is set.
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
    }
}

package com.fentazo.auctions.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Phone calls.
 */
public final class PhoneUtil {

    private PhoneUtil() {
    }

    /**
     * Opens the dialer with the number, through a chooser with the given title; the user places
     * the call.
     */
    public static void callPhone(Context context, String phoneNumber, String chooserTitle) {
        // ACTION_DIAL needs no call permission. The number goes into the URI as given.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        context.startActivity(Intent.createChooser(intent, chooserTitle));
    }
}

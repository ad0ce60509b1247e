// Stand-in for a logging helper that the build placed in the ADAL package (com.microsoft.aad.adal,
// which no registry serves); the card-reader callbacks log through it. The app knows it only under
// this minified name.
package com.microsoft.aad.adal;

import android.util.Log;

/** Debug log of the card-reader controller. */
public final class p0_2 {
    private static final String TAG = "BBDeviceController";

    private p0_2() {
    }

    public static void b(String message) {
        Log.d(TAG, message);
    }
}

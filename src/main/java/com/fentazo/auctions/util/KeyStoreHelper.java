package com.fentazo.auctions.util;

import android.content.Context;

/**
 * The app's key store access, created once at start and kept by the application.
 */
public class KeyStoreHelper {

    private static KeyStoreHelper sInstance;

    private final Context mContext;

    private KeyStoreHelper(Context context) {
        // Keeping the application context means the singleton never holds an activity alive.
        mContext = context.getApplicationContext();
    }

    /**
     * Once the instance exists, the context of later calls is ignored.
     */
    public static synchronized KeyStoreHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new KeyStoreHelper(context);
        }
        return sInstance;
    }
}

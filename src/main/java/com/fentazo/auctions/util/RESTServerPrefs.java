package com.fentazo.auctions.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The selected REST server: its URL is a setting kept in the app's preferences. The URL has no
 * trailing slash, e.g. "http://127.0.0.1:8080"; API paths are appended to it.
 */
public final class RESTServerPrefs {

    private static final String PREFS_NAME = "rest_server_prefs";
    private static final String KEY_SERVER_URL = "server_url";

    /**
     * There is one instance per process. init must run before getServerURL, because that method
     * reads mPrefs without a null check.
     */
    private static RESTServerPrefs sInstance;

    private SharedPreferences mPrefs;

    private RESTServerPrefs() {
    }

    public static synchronized RESTServerPrefs getInstance() {
        if (sInstance == null) {
            sInstance = new RESTServerPrefs();
        }
        return sInstance;
    }

    public void init(Context context) {
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Null while no server has been selected.
     */
    public String getServerURL() {
        return mPrefs.getString(KEY_SERVER_URL, null);
    }

    /**
     * Selects the server; clients built afterwards use it.
     */
    public void setServerURL(Context context, String serverUrl) {
        // This opens the file itself, so it works even before init. commit writes synchronously,
        // so the URL is stored before this returns.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_SERVER_URL, serverUrl)
                .commit();
    }
}

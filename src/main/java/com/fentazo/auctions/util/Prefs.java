/*
 * Hands out the app's default shared preferences through one static call; the class cannot be
 * instantiated.
 */
package com.fentazo.auctions.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The app's default preferences.
 */
public final class Prefs {

    private Prefs() {
    }

    public static SharedPreferences get(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}

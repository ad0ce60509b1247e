package com.fentazo.auctions.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named preferences file with string and boolean values; writes are applied in the background.
 */
public class SharedPreferencesHelper {

    private final SharedPreferences mPreferences;

    private SharedPreferencesHelper(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    /**
     * Android hands out one shared SharedPreferences per file name, so helpers created with the
     * same name see each other's writes.
     */
    public static SharedPreferencesHelper create(Context context, String name) {
        return new SharedPreferencesHelper(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /**
     * Null when the key is absent.
     */
    public String getString(String key) {
        return mPreferences.getString(key, null);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background. A read right after
        // sees the value, but the process can end before the write reaches disk.
        mPreferences.edit().putString(key, value).apply();
    }

    /**
     * False when the key is absent.
     */
    public boolean getBool(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public void putBool(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean contains(String key) {
        return mPreferences.contains(key);
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).apply();
    }
}

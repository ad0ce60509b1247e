package com.fentazo.auctions.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the signed-in user's access token with its expiry, the credentials used to sign in again
 * when the token is due, and the tenant's static-pages settings, in the app's preferences.
 */
public class AuthController {

    private static final String PREFS_NAME = "auth_controller";
    private static final String KEY_TOKEN = "auth_token";
    private static final String KEY_EXPIRES_AT = "auth_token_expires_at";
    private static final String KEY_USER = "user";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_AZURE_AUTH = "azure_auth";
    private static final String KEY_AUTOMATED_STATIC_PAGES = "automated_static_pages";
    private static final String KEY_BRAND_NAME = "brand_name";

    private static AuthController sInstance;

    private final SharedPreferences mPrefs;

    private AuthController(Context context) {
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Each call replaces the instance; every instance reads the same preferences file, so
        // stored values carry over.
        sInstance = new AuthController(context);
    }

    /**
     * Null until {@link #init(Context)} has run.
     */
    public static AuthController getInstance() {
        return sInstance;
    }

    /**
     * Null when no user is signed in.
     */
    public String getAuthToken() {
        return mPrefs.getString(KEY_TOKEN, null);
    }

    /**
     * @param expiresIn lifetime of the token in seconds
     */
    public void setAuthToken(String token, long expiresIn) {
        // Stores an absolute expiry: expiresIn 3600 at time t gives t + 3,600,000 ms. apply
        // updates memory at once and writes to disk in the background.
        mPrefs.edit()
                .putString(KEY_TOKEN, token)
                .putLong(KEY_EXPIRES_AT, System.currentTimeMillis() + expiresIn * 1000L)
                .apply();
    }

    public boolean isRegistered() {
        return getAuthToken() != null;
    }

    /**
     * True when a user is signed in and the token has expired.
     */
    public boolean shouldRefreshToken() {
        // A missing expiry reads as 0, so a token stored without one is always due.
        return isRegistered() && System.currentTimeMillis() >= mPrefs.getLong(KEY_EXPIRES_AT, 0);
    }

    /**
     * Signs the user out: drops the token, its expiry and the stored credentials.
     */
    public void clearTokens() {
        // Only sign-in data goes; the static-pages setting and brand name are tenant settings and
        // stay.
        mPrefs.edit()
                .remove(KEY_TOKEN)
                .remove(KEY_EXPIRES_AT)
                .remove(KEY_USER)
                .remove(KEY_PASSWORD)
                .remove(KEY_AZURE_AUTH)
                .apply();
    }

    /**
     * Keeps the credentials of a password sign-in for signing in again when the token is due.
     */
    public void setCredentials(String user, String password) {
        mPrefs.edit()
                .putString(KEY_USER, user)
                .putString(KEY_PASSWORD, password)
                .apply();
    }

    public String getUser() {
        return mPrefs.getString(KEY_USER, null);
    }

    public String getPassword() {
        return mPrefs.getString(KEY_PASSWORD, null);
    }

    /**
     * Marks the current sign-in as an Azure AD one.
     */
    public void setAzureAuthType() {
        // Only clearTokens removes this; nothing here sets it back to false.
        mPrefs.edit().putBoolean(KEY_AZURE_AUTH, true).apply();
    }

    public boolean isAutomatedStaticPages() {
        return mPrefs.getBoolean(KEY_AUTOMATED_STATIC_PAGES, false);
    }

    public void setAutomatedStaticPages(boolean automated) {
        mPrefs.edit().putBoolean(KEY_AUTOMATED_STATIC_PAGES, automated).apply();
    }

    public String getBrandName() {
        return mPrefs.getString(KEY_BRAND_NAME, null);
    }

    public void saveBrandName(String brandName) {
        mPrefs.edit().putString(KEY_BRAND_NAME, brandName).apply();
    }
}

// Stand-in for Auth0 Lock (com.auth0.android.lock), which no registry serves: an extra field of
// the sign-up form.
package com.auth0.android.lock.utils;

/** A sign-up form field: icon, input type, key, hint text and where the value is stored. */
public final class CustomField {
    private final int icon;
    private final int type;
    private final String key;
    private final int hint;
    private final int storage;

    public CustomField(int icon, int type, String key, int hint, int storage) {
        this.icon = icon;
        this.type = type;
        this.key = key;
        this.hint = hint;
        this.storage = storage;
    }
}

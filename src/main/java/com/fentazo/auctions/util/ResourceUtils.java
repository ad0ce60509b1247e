package com.fentazo.auctions.util;

import android.content.Context;

/**
 * Looks up the app's translation of a text the branding names by its string resource key.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * The string resource named key in the current language; null when the app has no such
     * string.
     */
    public static String getTranslatedString(Context context, String key) {
        // getIdentifier returns 0 when no string resource has that name, and that maps to null
        // below.
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : null;
    }
}

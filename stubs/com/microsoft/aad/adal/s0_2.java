// Stand-in for the Azure AD library ADAL (com.microsoft.aad.adal), which no registry serves: the
// token cache, kept in shared preferences. The app knows it and its fields only under these
// minified names.
package com.microsoft.aad.adal;

import android.content.Context;
import android.content.SharedPreferences;

/** Token cache of an authentication context. */
public final class s0_2 {
    private static final String PREFERENCES_NAME = "com.microsoft.aad.adal.cache";

    /** Where the cache keeps its entries. */
    public final Storage c;

    s0_2(Context context) {
        c = new Storage(context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE));
    }

    /** The cache's preferences file. */
    public static final class Storage {
        public final SharedPreferences a;

        Storage(SharedPreferences preferences) {
            a = preferences;
        }
    }
}

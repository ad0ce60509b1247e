// Stand-in for a configuration loader inside Google's measurement SDK (firebase-analytics,
// com.google.android.gms.internal.measurement), which no registry reachable here serves: where a
// content provider's key/value configuration is read from. The code knows it and its fields only
// under these minified names.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

/** A content provider URI whose rows are configuration keys (column 0) and values (column 1). */
public final class r4_2 {
    /** Columns read from each row: key, then value. */
    public static final String[] s = {"key", "value"};

    public ContentResolver c;
    public Uri d;
}

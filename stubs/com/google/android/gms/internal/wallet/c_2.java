// Stand-in for Google Pay's play-services-wallet internals (com.google.android.gms.internal.wallet),
// which no registry reachable here serves: a parcel helper. The app knows it only under this
// minified name.
package com.google.android.gms.internal.wallet;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes parcelables into request parcels. */
public final class c_2 {
    private c_2() {
    }

    /** Writes 0 for null, else 1 followed by the parcelable. */
    public static void b(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}

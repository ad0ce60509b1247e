// Stand-in for Google Pay's play-services-wallet internals (com.google.android.gms.internal.wallet),
// which no registry reachable here serves: the wallet service's binder proxy. The app knows it
// only under this minified name.
package com.google.android.gms.internal.wallet;

import android.os.IBinder;

/** The remote wallet service. */
public final class d_2 {
    /** Binder of the service. */
    public IBinder c;
}

// Stand-in for Google Pay's play-services-wallet internals (com.google.android.gms.internal.wallet),
// which no registry reachable here serves: a plain stand-in of the wallet client. There is no
// wallet service, so every call to it fails as with a dead service. The app knows it only under
// this minified name.
package com.google.android.gms.internal.wallet;

import android.os.Bundle;
import android.os.DeadObjectException;

/** Client of the wallet service. */
public final class b_2 {
    /** The options sent along with each request; the stand-in client has none. */
    public Bundle a() {
        return new Bundle();
    }

    /** The connected service; there is none to connect to. */
    public d_2 getService() throws DeadObjectException {
        throw new DeadObjectException("The wallet service is not available");
    }
}

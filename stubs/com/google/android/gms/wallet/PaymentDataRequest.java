// Stand-in for Google Pay's play-services-wallet (com.google.android.gms.wallet), which no registry
// reachable here serves: the request of a payment data load.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

/** What a payment data load asks the wallet service for; it is sent as a parcel. */
public final class PaymentDataRequest implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes no fields, unlike the wallet library's request.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

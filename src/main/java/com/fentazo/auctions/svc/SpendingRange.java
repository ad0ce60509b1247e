package com.fentazo.auctions.svc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A spending limit the customer may ask for when registering to bid: the most they may spend (0
 * for no limit) and whether they skip the card pre-authorization of that amount.
 */
public class SpendingRange implements Parcelable {

    public static final Parcelable.Creator<SpendingRange> CREATOR = new Parcelable.Creator<SpendingRange>() {
        @Override
        public SpendingRange createFromParcel(Parcel source) {
            SpendingRange range = new SpendingRange();
            range.maxSpendable = source.readLong();
            range.skipAuthorization = source.readInt() != 0;
            return range;
        }

        @Override
        public SpendingRange[] newArray(int size) {
            return new SpendingRange[size];
        }
    };

    @SerializedName("max_spendable")
    private long maxSpendable;
    @SerializedName("skip_authorization")
    private boolean skipAuthorization;

    public long getMaxSpendable() {
        return maxSpendable;
    }

    public boolean isSkipAuthorization() {
        return skipAuthorization;
    }

    public void setSkipAuthorization(boolean skipAuthorization) {
        this.skipAuthorization = skipAuthorization;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(maxSpendable);
        dest.writeInt(skipAuthorization ? 1 : 0);
    }
}

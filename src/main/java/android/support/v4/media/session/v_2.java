package android.support.v4.media.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentazo.auctions.lot_group.entities.LotWrapper;

/**
 * Parcelable creators of app classes; c selects the class.
 */
public final class v_2 implements Parcelable.Creator {

    public final int c;

    public v_2(int c) {
        this.c = c;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        switch (c) {
            case 11:
                return new LotWrapper(source);
            default:
                throw new IllegalStateException("No creator " + c);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (c) {
            case 11:
                return new LotWrapper[size];
            default:
                throw new IllegalStateException("No creator " + c);
        }
    }
}

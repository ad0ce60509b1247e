/*
 * Reads instances of app Parcelable classes from a Parcel and makes arrays of them, picking the
 * class by the kind fixed at construction. Kind 11 is LotWrapper, and both methods throw
 * IllegalStateException for any other kind.
 */
package android.support.v4.media.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentazo.auctions.lot_group.entities.LotWrapper;

/**
 * Parcelable creators of app classes; kind selects the class.
 */
public final class AppParcelableCreator implements Parcelable.Creator {

    public final int kind;

    public AppParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        switch (kind) {
            case 11:
                return new LotWrapper(source);
            default:
                throw new IllegalStateException("No creator " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 11:
                // The array's elements start as null.
                return new LotWrapper[size];
            default:
                throw new IllegalStateException("No creator " + kind);
        }
    }
}

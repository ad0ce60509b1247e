package com.fentazo.auctions.lot_group.selection.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Live sale message: the choice of lots from a sold lot group is over. {@code state} tells how it
 * ended ("lotSelectionFinishedByTimeout" when the winner let the time run out); {@code lots} are
 * the lots chosen.
 */
public class SelectingLotsFinishedMessage implements Parcelable {
    /**
     * Parcelable needs this CREATOR to rebuild the message.
     */
    public static final Parcelable.Creator<SelectingLotsFinishedMessage> CREATOR = new Parcelable.Creator<SelectingLotsFinishedMessage>() {
        @Override
        public SelectingLotsFinishedMessage createFromParcel(Parcel parcel) {
            return new SelectingLotsFinishedMessage(parcel);
        }

        @Override
        public SelectingLotsFinishedMessage[] newArray(int size) {
            return new SelectingLotsFinishedMessage[size];
        }
    };

    private String state;
    private List<AuctionLotDetailEntry> lots;

    /**
     * Fields are read in the order writeToParcel writes them: state, then lots. A change to one
     * side needs the same change to the other.
     */
    protected SelectingLotsFinishedMessage(Parcel parcel) {
        state = parcel.readString();
        lots = new ArrayList<>();
        // List items are unparcelled with this class's loader.
        parcel.readList(lots, SelectingLotsFinishedMessage.class.getClassLoader());
    }

    public String getState() {
        return state;
    }

    public List<AuctionLotDetailEntry> getLots() {
        return lots;
    }

    /**
     * False for both a null and an empty list.
     */
    public boolean hasLots() {
        return lots != null && !lots.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(state);
        parcel.writeList(lots);
    }
}

package com.fentazo.auctions.lot_group.selection.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.RTBid;

import java.util.ArrayList;
import java.util.List;

/**
 * Live sale message: a lot group was sold and the winner may now choose lots from it. Carries the
 * winning bid, the lots to choose from, whether the user is the winner, whether the sale is an
 * offer the winner may decline, and whether it is subject to confirmation.
 */
public class StartSelectingLotsMessage implements Parcelable {
    /**
     * Parcelable needs this CREATOR to rebuild the message.
     */
    public static final Parcelable.Creator<StartSelectingLotsMessage> CREATOR = new Parcelable.Creator<StartSelectingLotsMessage>() {
        @Override
        public StartSelectingLotsMessage createFromParcel(Parcel parcel) {
            return new StartSelectingLotsMessage(parcel);
        }

        @Override
        public StartSelectingLotsMessage[] newArray(int size) {
            return new StartSelectingLotsMessage[size];
        }
    };

    private RTBid bid;
    private List<AuctionLotDetailEntry> lots;
    private boolean winner;
    private boolean offer;
    private boolean subject_to;

    /**
     * Fields are read in the order writeToParcel writes them: bid, lots, then the three flags.
     * Adding a field means adding it at the same place on both sides.
     */
    protected StartSelectingLotsMessage(Parcel parcel) {
        ClassLoader classLoader = StartSelectingLotsMessage.class.getClassLoader();
        // readValue also restores a null bid.
        bid = (RTBid) parcel.readValue(classLoader);
        lots = new ArrayList<>();
        parcel.readList(lots, classLoader);
        // Each flag is an int, written as 1 or 0; any non-zero value reads as true.
        winner = parcel.readInt() != 0;
        offer = parcel.readInt() != 0;
        subject_to = parcel.readInt() != 0;
    }

    public RTBid getBid() {
        return bid;
    }

    public List<AuctionLotDetailEntry> getLots() {
        return lots;
    }

    public boolean isWinner() {
        return winner;
    }

    public boolean isOffer() {
        return offer;
    }

    public boolean isSubjectTo() {
        return subject_to;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(bid);
        parcel.writeList(lots);
        parcel.writeInt(winner ? 1 : 0);
        parcel.writeInt(offer ? 1 : 0);
        parcel.writeInt(subject_to ? 1 : 0);
    }
}

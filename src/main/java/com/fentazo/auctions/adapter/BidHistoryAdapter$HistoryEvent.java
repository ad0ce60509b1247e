package com.fentazo.auctions.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * One row of the bid history of BidHistoryAdapter: a bid or a message of the auctioneer. Kept in
 * the saved state of the history screen, so it is Parcelable.
 */
public final class BidHistoryAdapter$HistoryEvent implements Parcelable {

    public static final Creator<BidHistoryAdapter$HistoryEvent> CREATOR = new Creator<BidHistoryAdapter$HistoryEvent>() {
        @Override
        public BidHistoryAdapter$HistoryEvent createFromParcel(Parcel in) {
            BidHistoryAdapter$HistoryEvent event = new BidHistoryAdapter$HistoryEvent();
            long time = in.readLong();
            event.date = time == -1 ? null : new Date(time);
            event.message = in.readString();
            event.amount = in.readString();
            event.id = in.readString();
            event.isCancelled = in.readInt() != 0;
            event.isMyBid = in.readInt() != 0;
            return event;
        }

        @Override
        public BidHistoryAdapter$HistoryEvent[] newArray(int size) {
            return new BidHistoryAdapter$HistoryEvent[size];
        }
    };

    public Date date;
    public String message;
    public String amount;
    /** The bid's id (the paddle number) or the key of the auctioneer's message. */
    public String id;
    public boolean isCancelled;
    public boolean isMyBid;

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public boolean isMyBid() {
        return isMyBid;
    }

    public void setCancelled(boolean cancelled) {
        isCancelled = cancelled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(date == null ? -1 : date.getTime());
        dest.writeString(message);
        dest.writeString(amount);
        dest.writeString(id);
        dest.writeInt(isCancelled ? 1 : 0);
        dest.writeInt(isMyBid ? 1 : 0);
    }
}

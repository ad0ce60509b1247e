/*
 * Keeps a newest-first list of bid-room history events and draws each one as a row. addEvent,
 * addMessage and addOtherBid record other parties' bids and messages, and addMyBid records the
 * user's own bid. All of them insert at the front of the shared events list. getView reuses a view
 * holder per row, formats the time through DefaultBuildRules, strikes through cancelled events,
 * shades odd rows, and under the branding rules styles the user's own bids. HistoryEvent is the
 * row model and can be written to and rebuilt from a Parcel.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.DefaultBuildRules;

import java.util.ArrayList;
import java.util.Date;

public final class BidHistoryAdapter extends BaseAdapter {

    /**
     * Taken from the activity once and used for every newly inflated row.
     */
    public final LayoutInflater inflater;
    /**
     * Index 0 is always the newest event because every add method inserts at the front, so getView
     * position 0 shows the most recent entry.
     */
    public final ArrayList<HistoryEvent> events;


    public BidHistoryAdapter(FragmentActivity parent) {
        this.inflater = (LayoutInflater) parent.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.events   = new ArrayList<HistoryEvent>();

    }

    /**
     * Records another party's bid, always marked delivered so it is never struck through.
     */
    public final void addEvent(Date date, String paddleNumber, String source, String message) {
        addOtherBid(date, paddleNumber, source, message, true);
    }

    /**
     * A message has no paddle number, so its id stays null.
     */
    public final void addMessage(Date date, String source, String message) {
        addOtherBid(date, null, source, message, true);
    }

    /**
     * The source argument is stored as the row's main text (message) and the message argument as
     * the amount text. A false delivered flag makes the event cancelled, which strikes it through.
     */
    public final void addMyBid(Date date,  String paddleNumber, String source, String message, boolean delivered) {

        HistoryEvent event = new HistoryEvent();
        event.date         = date;
        event.message      = source;
        event.amount       = message;
        event.id           = paddleNumber;
        event.isCancelled  = delivered == false;

        event.isMyBid      = true;

        // Nothing here calls notifyDataSetChanged, so the caller must do so before the list shows
        // the new row.
        events.add(0, event);
    }

    /**
     * Same field mapping as addMyBid but with isMyBid false, so the row never gets the own-bid
     * styling.
     */
    public final void addOtherBid(Date date, String paddleNumber, String source, String message, boolean delivered) {
        HistoryEvent event = new HistoryEvent();
        event.date         = date;
        event.message      = source;
        event.amount       = message;
        event.id           = paddleNumber;
        event.isCancelled  = delivered == false;

        event.isMyBid      = false;
        events.add(0, event);
    }

    @Override
    public final View getView(int position, View view, ViewGroup group) {
        // New rows look up their child views once and keep them in the tag; recycled rows read
        // them back from the tag.
        BidHistoryViewHolder holder;
        if (view == null) {
            view   = this.inflater.inflate(R.layout.row_bid_history, group, false);
            holder = new BidHistoryViewHolder();
            holder.time = (TextView) view.findViewById(R.id.lblTime);
            holder.message = (TextView) view.findViewById(R.id.lblMessage);
            holder.amount = (TextView) view.findViewById(R.id.lblAmount);
            holder.yourBid = view.findViewById(R.id.viewYourBid);
            view.setTag(holder);
        } else {
            holder = (BidHistoryViewHolder) view.getTag();
        }

        HistoryEvent event = events.get(position);
        // A null date writes an empty time, so a recycled row does not keep the previous event's
        // time.
        if (event.date != null) {
            String time     = DefaultBuildRules.getInstance().bidHistoryDateFormat(event.date);
            holder.time.setText(time);
        } else {
            holder.time.setText("");
        }

        // Both branches set the strike-through flag explicitly because rows are recycled.
        // Otherwise the flag from a cancelled event would stay on a reused row.
        if (event.isCancelled) {
            holder.message.setPaintFlags(holder.message.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.time.setPaintFlags(holder.message.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.amount.setPaintFlags(holder.message.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.message.setPaintFlags(holder.message.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.amount.setPaintFlags(holder.message.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.time.setPaintFlags(holder.message.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // With anonymous descriptions on, any message starting with the localized paddle string is
        // replaced by the internet-bid label, so the paddle text is not shown.
        if (DefaultBuildRules.getInstance().isUsingAnonymousUserDescriptionInBiddingRoom() && (event.message.startsWith(holder.message.getContext().getString(R.string.paddle)))) {
            holder.message.setText(R.string.auction_room_history_internetbid);

        }
        else {
            holder.message.setText(event.message);
        }


        // A null amount hides the label with GONE, so it takes no space in the row.
        if (event.amount != null) {
            holder.amount.setText(event.amount);
            holder.amount.setVisibility(View.VISIBLE);
        } else {
            holder.amount.setVisibility(View.GONE);
        }


        // Rows alternate: even positions have no background, and odd ones (for example position 3)
        // get background_bids under the coloured-bid brand rule, otherwise grey_cc.
        if (position%2 == 0) {
            view.setBackground(null);
        }
        else {
            if (DefaultBuildRules.getInstance().isUsingColouredYourBid() && DefaultBuildRules.getInstance().isBonhamsBrand()) {
                view.setBackgroundResource(R.color.background_bids);
            }
            else {
                view.setBackgroundResource(R.color.grey_cc);
            }

        }

        // Only this brand restyles rows; other brands keep the styling from the layout.
        if (DefaultBuildRules.getInstance().isBonhamsBrand()) {
            // Own bids get the theme colour, a bold font and the visible yourBid marker. Every
            // other row resets colour, font and marker, because a recycled view may come from an
            // own-bid row.
            if (event.isMyBid() && DefaultBuildRules.getInstance().isUsingColouredYourBid()) {
                holder.message.setTextColor(ContextCompat.getColor(holder.amount.getContext(), R.color.theme_color));
                holder.message.setTypeface(ResourcesCompat.getFont(holder.message.getContext(), R.font.sangbleusunrise_bold));
                holder.amount.setTextColor(ContextCompat.getColor(holder.amount.getContext(), R.color.theme_color));
                holder.yourBid.setVisibility(View.VISIBLE);
            }
            else {
                holder.message.setTextColor(ContextCompat.getColor(holder.message.getContext(), R.color.background_slide_to_bid));
                holder.message.setTypeface(ResourcesCompat.getFont(holder.message.getContext(), R.font.sourcesanspro_semibold));
                holder.amount.setTextColor(ContextCompat.getColor(holder.amount.getContext(), R.color.background_slide_to_bid));
                holder.yourBid.setVisibility(View.GONE);
            }
        }

        return view;
    }


    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final int getCount() {
        return events.size();
    }

    @Override
    public final Object getItem(int position) {
        return events.get(position);
    }

    /**
     * One row of the bid history of BidHistoryAdapter: a bid or a message of the auctioneer. Kept in
     * the saved state of the history screen, so it is Parcelable.
     */
    public static final class HistoryEvent implements Parcelable {

        /**
         * Reads fields in exactly the order writeToParcel writes them: date as a long, three
         * strings, then two ints used as booleans.
         */
        public static final Creator<HistoryEvent> CREATOR = new Creator<HistoryEvent>() {
            @Override
            public HistoryEvent createFromParcel(Parcel in) {
                HistoryEvent event = new HistoryEvent();
                long time = in.readLong();
                // -1 is the marker writeToParcel uses for a null date.
                event.date = time == -1 ? null : new Date(time);
                event.message = in.readString();
                event.amount = in.readString();
                event.id = in.readString();
                event.isCancelled = in.readInt() != 0;
                event.isMyBid = in.readInt() != 0;
                return event;
            }

            @Override
            public HistoryEvent[] newArray(int size) {
                return new HistoryEvent[size];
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

        /**
         * Lets a caller mark an already-added event cancelled; the change shows the next time its
         * row is drawn.
         */
        public void setCancelled(boolean cancelled) {
            isCancelled = cancelled;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order must stay in step with createFromParcel, and a null date is written as
            // -1.
            dest.writeLong(date == null ? -1 : date.getTime());
            dest.writeString(message);
            dest.writeString(amount);
            dest.writeString(id);
            dest.writeInt(isCancelled ? 1 : 0);
            dest.writeInt(isMyBid ? 1 : 0);
        }
    }
}

/*
 * Builds on the timed auction row by adding type, date, badge and location details chosen by the
 * kind of auction. The base getView builds and fills the row, and this class then rewrites parts
 * of it through the same view holder. Live and timed-then-live auctions get a bordered live badge,
 * plus a join badge when a realtime server URL is present, and a start label worded by whether the
 * live start has passed. Timed auctions get begin and closing dates, and any other kind hides the
 * type label. Taps on the join button reach the query fragment's callbacks after the base class
 * has handled them.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentazo.auctions.ClassicAuctionQueryFragment;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Utils;

import java.util.Date;

/**
 * Customizable Classic Auctions Adapter
 */
public class ClassicAuctionsAdapterPremiumImpl extends TimedAuctionAdapter {

    public ClassicAuctionsAdapterPremiumImpl(Context context) {
        super(context);
        // Stores the context used for string lookups in getView before initResources runs.
        this.context = context;
        initResources(context);
    }

    /**
     * Update to show the start / end dates for a classic auction
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The base class must run first, because this code then reads the holder from the row's
        // tag and the title text from the row, so both must already be set.
        View rowView = super.getView(position, convertView, parent);

        AuctionViewHolder holder = (AuctionViewHolder) rowView.getTag();
        AuctionSummaryEntry summaryEntry = (AuctionSummaryEntry) getItem(position);

        // Only layouts with a type label get the date and badge handling; the title and location
        // steps below run either way.
        if (holder.typeView != null) {

            holder.typeView.setVisibility(View.VISIBLE);

            Date startTime = null;
            if (summaryEntry != null) {
                startTime = summaryEntry.getStartTime();
            }

            String startDate = null;
            if (startTime != null) {
                startDate = DateUtils.convertDateToString(startTime);
            }

            String endDate;
            int eventDateStringResId;

            Date currentDate = new Date();

            // Timed-then-live auctions share this branch with live ones and differ only in how the
            // start label is built further down.
            if (summaryEntry != null && (summaryEntry.isLiveAuction() || summaryEntry.isTimedThenLiveAuction())) {

                boolean isLiveNow = false;
                boolean showLiveBadge = false;

                View badgeView = holder.badgeView;

                Resources res = rowView.getResources();

                // Draws the badge as a transparent rounded rectangle with only a border.
                // setCornerRadii takes x and y radii for each of the four corners, hence eight
                // values.
                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.RECTANGLE);
                gd.setCornerRadii(new float[]{4, 4, 4, 4, 4, 4, 4, 4});
                gd.setColor(Color.TRANSPARENT);

                int strokeWidth = (int) res.getDimension(R.dimen.auction_premium_border_width_live_now_indicator);
                gd.setStroke(strokeWidth, appConfig.getColorManager().getJoinAuctionColor());

                badgeView.setBackground(gd);
                String liveUrl = summaryEntry.getRealtimeServerUrl();

                //is live now
                isLiveNow = liveUrl != null;
                // The live layout shows no end date, so that line is hidden.
                holder.endDateView.setVisibility(View.GONE);
                holder.typeView.setText( Utils.toSentenceCase(context.getString(R.string.auction_type_live)));

                //the start label depends on the state of the live auction:
                // 1: the auction is open but bidding hasn't started yet,
                int startedStringResId = summaryEntry.getLiveAuctionStartTime().after(currentDate) ? R.string.live_auction_begins :
                                //2: the auction is live and bidding is not closed but it has started.
                                R.string.live_auction_began;

                // The live badge also needs the build rule to allow it, while the join badge below
                // depends only on a realtime URL being present.
                showLiveBadge = isLiveNow && DefaultBuildRules.getInstance().isAuctionListRowBadgeVisible();

                // Set the Live Auction badge visibility.
                holder.badgeView.setVisibility(showLiveBadge ? View.VISIBLE : View.GONE);
                // Set the Join Auction visibility.
                holder.secondaryBadgeView.setVisibility(isLiveNow ? View.VISIBLE : View.GONE);

                if (summaryEntry.isLiveAuction()) {
                    holder.startDateView.setVisibility(View.VISIBLE);
                    holder.startDateView.setText(Utils.makeBoldTextUpToColon(context.getString(R.string.text_event_date, context.getString(startedStringResId), startDate)));
                } else {
                    // Pre-bidding has not yet begun when the auction start time lies in the
                    // future. For example, a start time one hour ahead selects the HTML text with
                    // both the pre-bidding date and the live date. A start time one hour ago
                    // leaves only the live date, labelled begins or began by the live-start check
                    // above.
                    boolean areLiveStartTimeDetailsVisible = startTime.after(currentDate);
                    String liveStartDate = DateUtils.convertDateToString(summaryEntry.getLiveAuctionStartTime());
                    CharSequence finalText;

                    if (areLiveStartTimeDetailsVisible) {
                        finalText = Utils.convertHtmlString(context.getString(R.string.text_event_date_with_pre_bidding,
                                context.getString(R.string.pre_bidding_begins),
                                startDate,
                                context.getString(startedStringResId),
                                liveStartDate));
                    } else {
                        finalText = Utils.makeBoldTextUpToColon(context.getString(R.string.text_event_date, context.getString(startedStringResId), liveStartDate));
                    }

                    holder.startDateView.setVisibility(View.VISIBLE);
                    holder.startDateView.setText(finalText);
                }
            } else if ( summaryEntry != null && summaryEntry.isTimedAuction()){
                holder.badgeView.setVisibility(View.GONE);
                holder.secondaryBadgeView.setVisibility(View.GONE);
                holder.endDateView.setVisibility(View.VISIBLE);
                holder.typeView.setText( Utils.toSentenceCase(context.getString(R.string.auction_type_timed)));
                eventDateStringResId = R.string.closing;
                endDate = DateUtils.convertDateToString(summaryEntry.getEndTime());


                if (!summaryEntry.isStarted()) {
                    holder.startDateView.setVisibility(View.VISIBLE);
                    holder.startDateView.setText(Utils.makeBoldTextUpToColon(context.getString(R.string.text_event_date, context.getString(R.string.begins), startDate)));
                } else {
                    holder.startDateView.setVisibility(View.GONE);
                }

                holder.endDateView.setText(Utils.makeBoldTextUpToColon(context.getString(R.string.text_event_date, context.getString(eventDateStringResId), endDate)));
            }else{
                // Any other kind hides the type label and empties the start date text, so a
                // recycled row does not keep an old date.
                holder.typeView.setVisibility(View.GONE);
                holder.startDateView.setText("");
            }
        }

        // Show the title in lower case

        TextView titleView = holder.titleView;
        // Lower-cases whatever title is already in the row; for example, Silver COINS becomes
        // silver coins.
        String title = titleView.getText().toString();
        title = title.toLowerCase();
        titleView.setText(title);


        if (summaryEntry != null && holder.locationView != null) {
            holder.locationView.setVisibility(View.VISIBLE);
            String location = summaryEntry.getLocationName();
            holder.locationView.setText(location);
            // The container is hidden for a null or empty location name, while the label inside it
            // is made visible.
            holder.locationContainer.setVisibility(TextUtils.isEmpty(location) ? View.GONE : View.VISIBLE);
        }
        return rowView;
    }

    @Override
    public final void onClick(View sender) {
        // The base class handles its own buttons first; this override only adds the join action.
        super.onClick(sender);

        if( fragment != null ) {
            switch (sender.getId()) {
                case R.id.btnJoinLiveAuction:

                    // The join button's tag holds the row position. A missing tag or a null item
                    // skips the callback.
                    Integer position = (Integer) sender.getTag();
                    AuctionSummaryEntry auction = null;

                    if (position != null) {
                        auction = (AuctionSummaryEntry) getItem(position);
                    }

                    if (auction != null) {
                        ((ClassicAuctionQueryFragment) fragment).callbacks.onAuctionSelected(auction);
                    }
                    break;
            }
        }
    }

}

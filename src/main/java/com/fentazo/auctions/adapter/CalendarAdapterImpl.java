/*
 * Shows auctions in a list grouped under year headers, with header rows and event rows sharing one
 * position space. computeHeaderPositions builds an ascending set of header positions from the
 * superclass's entries. getCount, getItem, getItemViewType and isEnabled all use that set to
 * translate between list positions and entry indexes. The notify overrides rebuild the set
 * whenever the entries change; without that, counts and lookups would be offset. Event rows show
 * the title, lot count, time and location, an auction-type icon and a date badge, which adds an
 * end date and a time-left line for timed auctions.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.util.DateUtils;
import urls.FragmentTransactionHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;

public final class CalendarAdapterImpl extends CalendarAdapter {
    /**
     * Four-digit year pattern used both to find where groups change and as header text, so the
     * grouping and the labels always agree.
     */
    public SimpleDateFormat yearFormat;
    public DateFormat timeFormat;

    public Context context;
    public LayoutInflater inflater;
    /**
     * Positions of header rows in the combined list of entries plus headers, held as Integer
     * values. They are stored in ascending order because they are added while walking the entries
     * from first to last, and getItem relies on that order.
     */
    public LinkedHashSet headerPositions;

    /**
     * Calls initialize directly, so every field is set before the adapter is handed to a list.
     */
    public CalendarAdapterImpl(Context context) {
        super();
        initialize(context);
    }

    @Override
    public void initialize(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Locale-dependent short time style, used for the event row's start time.
        this.timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
        Calendar.getInstance();
        this.yearFormat = new SimpleDateFormat("yyyy");
        this.headerPositions = new LinkedHashSet();
    }

    /**
     * Fills one date badge with the short weekday, day of month and short month of the start time
     * shifted by timeOffset, using the default locale and time zone, all uppercased. An offset of
     * 0 shows the start day and the duration shows the end day. For example, a start late on a
     * month's last day plus one day shows day 1 and the next month's name.
     */
    public void bindDateBadge(AuctionSummaryEntry auctionSummaryEntry, View badgeView, long timeOffset) {
        TextView dayWeekText = (TextView) badgeView.findViewById(R.id.lblDateDayOfWeek);
        TextView dayMonthText = (TextView) badgeView.findViewById(R.id.lblDateDayOfMonth);
        TextView monthText = (TextView) badgeView.findViewById(R.id.lblMonth);

        Date startDate = auctionSummaryEntry.getStartTime();
        Calendar auctionStartingDate = Calendar.getInstance();
        auctionStartingDate.setTimeInMillis(startDate.getTime() + timeOffset);

        int dayMonth = auctionStartingDate.get(Calendar.DAY_OF_MONTH);
        String dayWeek = auctionStartingDate.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()).toUpperCase();
        String month = auctionStartingDate.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()).toUpperCase();

        dayWeekText.setText(dayWeek);
        monthText.setText(month);
        dayMonthText.setText(String.valueOf(dayMonth));
    }
    /**
     * Rebuilds headerPositions from the current entries. The first entry always gets a header, and
     * each later entry whose year differs from the one before it gets another. The stored value is
     * the entry index plus the headers already added, because each earlier header pushes the rows
     * below it down by one. Years A, A, B give headers at 0 and 3: header, entry 0, entry 1,
     * header, entry 2. No entries give no headers.
     */
    public void computeHeaderPositions() {
        headerPositions.clear();
        // This cast only holds while the superclass keeps its entries in an ArrayList.
        ArrayList<AuctionSummaryEntry> entries = (ArrayList<AuctionSummaryEntry>)this.entries;
        int index = 0;
        String previousLabel = null;

        for (AuctionSummaryEntry entry : entries) {
            Date startDate = entry.getStartTime();
            String label = yearFormat.format(startDate);

            if (previousLabel == null) {
                headerPositions.add(index);
            }else if(!previousLabel.equals(label)){
                headerPositions.add(index+headerPositions.size());
            }

            previousLabel = label;
            index++;
        }
    }

    @Override
    public int getCount() {
        // Each header adds one row to the superclass's entry count, so 3 entries in two years give
        // 5 rows.
        int count = super.getCount();
        return count + headerPositions.size();
    }

    /**
     * Maps a list position to an entry index by subtracting the headers at or before it. The loop
     * stops at the first larger header, which is valid only because the set is ascending. With
     * headers {0, 3}, position 4 gives 4 − 2 = 2 and position 1 gives 0. A header's own position
     * maps to the entry before it, or to −1 for position 0, so callers that want a header's entry
     * pass position + 1.
     */
    @Override
    public Object getItem(int position) {
        if (headerPositions != null) {
            Iterator i = headerPositions.iterator();
            int index = 0;
            while (i.hasNext()) {
                int pos = (Integer)i.next();
                if (pos <= position) {
                    index++;
                }else{
                    break;
                }
            }

            position -= index;


        }

        return super.getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // getViewTypeCount returns 2, so the list keeps recycled header and event views apart.
        // Here convertView is therefore null or a header view, and the event branch's tag cast
        // never receives a header.
        if (getItemViewType(position) == 1) {
            if (view == null) {
                view = this.inflater.inflate(R.layout.row_calendar_header, parent, false);
            }

            TextView titleText = (TextView) view.findViewById(R.id.lblHeader);
            // position + 1 is the first entry under this header, because getItem maps the header's
            // own position to the entry before it.
            AuctionSummaryEntry auctionSummaryEntry = (AuctionSummaryEntry)getItem(position+1);

            if (auctionSummaryEntry != null) {
                Date auctionDate = auctionSummaryEntry.getStartTime();
                titleText.setText(yearFormat.format(auctionDate));
            }

        }else{
            CalendarRowHolder viewHolder = null;

            if (view == null) {
                view = this.inflater.inflate(R.layout.row_calendar_event, parent, false);

                viewHolder = new CalendarRowHolder();
                viewHolder.titleView = (TextView) view.findViewById(R.id.lblTitle);
                viewHolder.viewingInfoView = (TextView)view.findViewById(R.id.lblViewingInfo);
                viewHolder.infoView = (TextView) view.findViewById(R.id.lblInfo);
                viewHolder.locationView = (TextView) view.findViewById(R.id.lblLocation);
                viewHolder.auctionTypeView = (ImageView) view.findViewById(R.id.imgAuctionType);
                viewHolder.badgeView = (View) view.findViewById(R.id.timedAuctionBadge);
                viewHolder.timeLeftView = (TextView) view.findViewById(R.id.lblTimeLeft);

                // The holder kept in the tag saves the findViewById lookups when this row is
                // recycled.
                view.setTag(viewHolder);
            }else{
                viewHolder = (CalendarRowHolder)view.getTag();
            }

            AuctionSummaryEntry auctionSummaryEntry = (AuctionSummaryEntry)getItem(position);

            if (auctionSummaryEntry != null) {
                String auctionTitle = auctionSummaryEntry.getTitle();
                viewHolder.titleView.setText(auctionTitle);

                int lotCount = auctionSummaryEntry.getLotCount();
                String lotCountText = BrandingController.transformToHybridText(String.format(context.getResources().getQuantityString(R.plurals.auction_lot_count, lotCount,
                    lotCount)));
                viewHolder.viewingInfoView.setText(lotCountText);
            }

            String locationName = null;
            String localTime = null;

            if (auctionSummaryEntry != null) {
                locationName = auctionSummaryEntry.getLocationName();
            }

            if (auctionSummaryEntry != null) {
                Date start = auctionSummaryEntry.getStartTime();
                long lStartDate = start.getTime();
                localTime = this.timeFormat.format(lStartDate);
            }

            // The info line is the short start time, then " - " and the location when one exists,
            // uppercased, for example "7:00 PM - MAIN HALL". Without a location it is just the
            // time.
            if (viewHolder.infoView != null) {
                StringBuilder locationBuilder = FragmentTransactionHelper.newStringBuilder(localTime);

                if (!TextUtils.isEmpty(locationName)) {
                    locationBuilder.append(" - ");
                    locationBuilder.append(locationName);
                }

                viewHolder.infoView.setText(locationBuilder.toString().toUpperCase(Locale.getDefault()));
            }

            // The view is set to GONE when the location is empty, since a recycled row may still
            // show the previous auction's location.
            if (viewHolder.locationView != null) {
                if (!TextUtils.isEmpty(locationName)) {
                    viewHolder.locationView.setText(locationName);
                    viewHolder.locationView.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.locationView.setVisibility(View.GONE);
                }
            }

            if (viewHolder.auctionTypeView != null) {
                viewHolder.auctionTypeView.setVisibility(View.VISIBLE);
                // Live
                if(auctionSummaryEntry != null && auctionSummaryEntry.isLiveAuction()) {
                    viewHolder.auctionTypeView.setImageResource(R.drawable.ic_auction_live_small);
                } else if(auctionSummaryEntry != null && auctionSummaryEntry.isTimedAuction()) {// Timed
                    viewHolder.auctionTypeView.setImageResource(R.drawable.ic_auction_timed_small);
                }else{
                    // Hidden here; it is made visible again above before the live and timed
                    // branches.
                    viewHolder.auctionTypeView.setVisibility(View.GONE);
                }
            }

            if (viewHolder.badgeView != null && auctionSummaryEntry != null) {
                View dateBadgeFromView = viewHolder.badgeView.findViewById(R.id.badgeDateFrom);
                View dateBadgeToView = viewHolder.badgeView.findViewById(R.id.badgeDateTo);
                View badgeDivider = viewHolder.badgeView.findViewById(R.id.badgeDivider);
                // The "from" badge uses the start time; the "to" badge adds the duration to reach
                // the end date.
                bindDateBadge(auctionSummaryEntry, dateBadgeFromView, 0);
                bindDateBadge(auctionSummaryEntry, dateBadgeToView, auctionSummaryEntry.getDurationInMillis());

                //make the date "to" visible
                dateBadgeToView.setVisibility(View.VISIBLE);
                // Both "to" parts are made visible first and then hidden for same-day auctions, so
                // a row recycled from a single-day auction does not keep them hidden.
                badgeDivider.setVisibility(View.VISIBLE);
                if (auctionSummaryEntry.isTheSameDay()) {
                    dateBadgeToView.setVisibility(View.GONE);
                    badgeDivider.setVisibility(View.GONE);
                }

                // Timed auctions swap the info line for a time-left line computed once from start
                // plus duration. The text only changes when the row is bound again.
                if (auctionSummaryEntry.isTimedAuction()) {

                    viewHolder.timeLeftView.setVisibility(View.VISIBLE);
                    viewHolder.infoView.setVisibility(View.GONE);

                    Date start = auctionSummaryEntry.getStartTime();
                    long lStartDate = start.getTime();
                    long lEndDate = lStartDate + auctionSummaryEntry.getDurationInMillis();
                    String timeLeftString = DateUtils.convertDateToTimeLeftString(new Date(lEndDate));
                    timeLeftString = String.format(context.getString(R.string.item_review_time_left), timeLeftString);
                    viewHolder.timeLeftView.setText(timeLeftString);
                } else {
                    bindDateBadge(auctionSummaryEntry, dateBadgeFromView, 0);
                    // Non-timed rows reverse the swap, so a row recycled from a timed auction gets
                    // its info line back.
                    viewHolder.timeLeftView.setVisibility(View.GONE);
                    viewHolder.infoView.setVisibility(View.VISIBLE);
                }
            }




        }

        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        // Headers are recomputed before the superclass notifies observers, so the count they
        // read already includes the new headers.
        computeHeaderPositions();
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        // Recomputing before invalidation keeps getCount and getItem consistent with the entry
        // list that the list view reads next.
        computeHeaderPositions();
        super.notifyDataSetInvalidated();
    }

    @Override
    public int getItemViewType(int position) {
        // The header test is a set lookup on the list position, so it depends on headerPositions
        // being current.
        if (headerPositions.contains(position)) {
            return 1;
        }

        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows are reported as disabled, so the list does not let them be clicked or
        // selected.
        return getItemViewType(position) == 0;
    }
}

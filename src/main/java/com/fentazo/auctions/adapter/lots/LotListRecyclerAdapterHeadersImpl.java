/*
 * Lays out a lot list in which a header row precedes each run of consecutive entries from the same
 * auction. updateHeaderPositions recomputes headerPositions, the view positions of those headers,
 * whenever entries are added or the data changes. toEntryPosition then maps a view position back
 * to an index in items by subtracting the headers in front of it, and getItemCount and
 * getItemViewType use the same set to size the list and pick row types. Header rows get their own
 * data-bound holder and are filled, according to build rules, with the auction's title, date,
 * location and, for started timed auctions, a countdown; every other row goes to LotListAdapter2.
 */
package com.fentazo.auctions.adapter.lots;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.lot.list.LotBaseViewHolder;
import app.lot.list.LotHeaderViewHolder;
import app.lot.list.LotListAdapter2;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.RowLotItemHeaderBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;

public class LotListRecyclerAdapterHeadersImpl extends LotListAdapter2 {

    /**
     * View positions of header rows, in the ascending order in which updateHeaderPositions adds
     * them. The raw set holds Integer values, and toEntryPosition relies on that order.
     */
    public final LinkedHashSet headerPositions = new LinkedHashSet<>();

    @Override
    public final int toEntryPosition(int viewPosition) {
        if (headerPositions == null) return viewPosition;
        // header positions are kept in ascending order
        int headersBefore = 0;
        if (headerPositions.size() != 0) {
            Iterator iterator = headerPositions.iterator();
            // The loop ends at the first header at or past viewPosition. With headers {0, 3, 6},
            // view 4 has two headers before it and maps to entry 2. Header 3 itself also maps to
            // entry 2, the first entry under it, which is how bindItem finds a header's auction.
            while (iterator.hasNext() && ((Integer) iterator.next()) < viewPosition) {
                headersBefore++;
            }
        }
        return viewPosition - headersBefore;
    }

    @Override
    public final int getItemCount() {
        int headersCount = headerPositions == null ? 0 : headerPositions.size();
        int entriesCount = items == null ? 0 : items.size();
        // An empty list still yields one row, the one getItemViewType marks as type 11 at position
        // 0.
        if (entriesCount == 0) entriesCount = 1;
        return headersCount + entriesCount;
    }

    @Override
    public final int getItemViewType(int position) {
        // && binds tighter than ||, so this reads as: items null, or items empty at position 0.
        // Type 11 and type 0 holders come from the superclass; type 2 comes from
        // onCreateViewHolder here.
        if (items == null || (items.size() == 0) && (position == 0)) {
            return 11;
        } else if (headerPositions.contains(position)) {
            return 2;
        }
        return 0;
    }

    @Override
    public final void addEntry(AuctionLotSummaryEntry entry) {
        // Header positions depend on every entry's auction id, so they are rebuilt after each
        // addition to keep rows under the right headers.
        super.addEntry(entry);
        updateHeaderPositions();
    }

    @Override
    public final int getHeaderCount() {
        // Number of header rows, which is also the difference between getItemCount and the entry
        // count when items is non-empty.
        return headerPositions == null ? 0 : headerPositions.size();
    }

    @Override
    public final void bindItem(final LotBaseViewHolder baseViewHolder, int viewPosition) {

        if (baseViewHolder instanceof LotHeaderViewHolder) {
            // First brand rule: the title is the auction's. The info line is chosen by premium
            // layout first, then custom menu background, and otherwise it is the truncated
            // description passed through Utils.getStringFromHtml.
            if (DefaultBuildRules.getInstance().isBonhamsBrand()) {
                AuctionLotSummaryEntry auctionLotSummaryEntry = items.get(toEntryPosition(viewPosition));
                LotHeaderViewHolder headerViewHolder = (LotHeaderViewHolder) baseViewHolder;
                headerViewHolder.auctionTitleLabel.setText(auctionLotSummaryEntry.getAuction().getTitle());


                if (DefaultBuildRules.getInstance().hasPremiumLayout()) {
                    String locationName = auctionLotSummaryEntry.getAuction().getLocationName();
                    if (locationName != null) {
                        // Premium layout shows "location / start date", or the date alone when the
                        // auction has no location name.
                        headerViewHolder.auctionInfoLabel.setText(String.format("%1$s / %2$s", locationName, DateUtils.convertDateToFullDateString(auctionLotSummaryEntry.getAuction().getStartTime())));
                    } else {
                        headerViewHolder.auctionInfoLabel.setText(String.format("%1$s", DateUtils.convertDateToFullDateString(auctionLotSummaryEntry.getAuction().getStartTime())));
                    }

                } else if (DefaultBuildRules.getInstance().isUsingCustomMenuBackground()) {
                    // Custom menu background: the title set above is replaced by the timed or live
                    // type label. The info line shows the lot's end time, falling back to the
                    // auction title when that is null.
                    boolean isTimedType = auctionLotSummaryEntry.isTimedAuction();

                    if (isTimedType) {
                        headerViewHolder.auctionTitleLabel.setText(context.getString(R.string.auction_type_timed));
                    } else {
                        headerViewHolder.auctionTitleLabel.setText(context.getResources().getString(R.string.auction_type_live));
                    }
                    Date auctionEndTime = auctionLotSummaryEntry.getEndTime();
                    if (auctionEndTime != null) {
                        headerViewHolder.auctionInfoLabel.setText(DateUtils.convertDateToFullString(auctionEndTime));
                    } else {
                        headerViewHolder.auctionInfoLabel.setText(auctionLotSummaryEntry.getAuction().getTitle());
                    }
                } else {
                    headerViewHolder.auctionInfoLabel.setText(Utils.getStringFromHtml(auctionLotSummaryEntry.getAuction().getTruncatedDescription()));
                }
            } else if (items != null && !items.isEmpty()) {
                AuctionLotSummaryEntry auctionLotSummaryEntry = items.get(toEntryPosition(viewPosition));
                if (auctionLotSummaryEntry != null && auctionLotSummaryEntry.getAuction() != null) {
                    LotHeaderViewHolder headerViewHolder = (LotHeaderViewHolder) baseViewHolder;
                    headerViewHolder.auctionTitleLabel.setText(!TextUtils.isEmpty(auctionLotSummaryEntry.getAuction().getTitle()) ? auctionLotSummaryEntry.getAuction().getTitle() : "");

                    String locationName = auctionLotSummaryEntry.getAuction().getLocationName();
                    if (locationName != null) {
                        if (DefaultBuildRules.getInstance().hasPremiumLayout()) {
                            // Premium layout adds the user's bid count for this auction from their
                            // registration, giving "date • 3 BIDS • location" for three bids. With
                            // no registration or zero bids it drops back to "date • location".
                            RegistrationEntry registrationEntry = BaseApplication.getAppInstance().getUserController()
                                    .getRegistration(auctionLotSummaryEntry.getAuction().getId());

                            if (registrationEntry != null && registrationEntry.getBidsCount() > 0) {
                                String bids = String.valueOf(registrationEntry.getBidsCount());
                                headerViewHolder.auctionInfoLabel.setText(String.format(Locale.getDefault(),
                                        "%1$s • %2$s BIDS • %3$s",
                                        DateUtils.convertDateToFullDateString(auctionLotSummaryEntry.getAuction().getStartTime()), bids, locationName));
                            } else {
                                headerViewHolder.auctionInfoLabel.setText(String.format("%1$s • %2$s",
                                        DateUtils.convertDateToFullDateString(auctionLotSummaryEntry.getAuction().getStartTime()), locationName));
                            }

                        } else {
                            headerViewHolder.auctionInfoLabel.setText(String.format("%1$s • %2$s",
                                    DateUtils.convertDateToFullDateString(auctionLotSummaryEntry.getAuction().getStartTime()), locationName));
                        }
                    } else {
                        // With no location name the info line is the start date alone, under any
                        // layout.
                        headerViewHolder.auctionInfoLabel.setText(String.format("%1$s",
                                DateUtils.convertDateToFullDateString(auctionLotSummaryEntry.getAuction().getStartTime())));
                    }
                    // header time left
                    if (auctionLotSummaryEntry.getAuction().isTimedAuction() && (auctionLotSummaryEntry.getAuction().isStarted())) {
                        Date auctionStartTime = auctionLotSummaryEntry.getAuction().getStartTime();
                        TextView timeLeftLabel = headerViewHolder.timeLeftLabel;
                        if (auctionStartTime != null) {
                            Date auctionEndTime;
                            // The end is the auction's extended end time when the auction extends
                            // and the build rule asks for it; otherwise it is start plus duration.
                            // For example, a start at t with a duration of 7,200,000 ms ends at t
                            // + 7,200,000.
                            if (auctionLotSummaryEntry.getAuction().isExtendByAuction() && DefaultBuildRules.getInstance().isUsingExtendedEndTimeInHeader()) {
                                auctionEndTime = new Date(auctionLotSummaryEntry.getAuction().getExtendedEndTime().getTime());
                            } else {
                                auctionEndTime = new Date(auctionStartTime.getTime() + auctionLotSummaryEntry.getAuction().getDurationInMillis());
                            }
                            // Milliseconds until that end; 30 minutes before it, this is
                            // 1,800,000. It only decides whether the label is shown, because the
                            // text itself comes from the entry's own getTimeLeftInMillis.
                            long auctionTimeLeft = auctionEndTime.getTime() - Calendar.getInstance().getTimeInMillis();
                            // The label is used only while the end is not yet past and the lot has
                            // a timed auction bid. Otherwise the timer is cancelled and the text
                            // cleared, while the label's visibility stays as it was.
                            if (auctionTimeLeft >= 0 && auctionLotSummaryEntry.getTimedAuctionBid() != null) {
                                boolean isTimedAuction = auctionLotSummaryEntry.getAuction() != null && auctionLotSummaryEntry.getAuction().isTimedAuction();
                                if (timeLeftLabel != null) {
                                    if (isTimedAuction && auctionLotSummaryEntry.getTimedAuctionBid() != null && auctionLotSummaryEntry.isActive()) {
                                        timeLeftLabel.setText(context.getString(R.string.item_review_time_left,
                                                DateUtils.convertDateToTimeLeftString(auctionLotSummaryEntry.getTimeLeftInMillis(), false)));
                                        timeLeftLabel.setVisibility(View.VISIBLE);
                                        // The holder keeps the returned timer, so a later bind of
                                        // this recycled holder can cancel it before the header
                                        // shows another auction.
                                        headerViewHolder.countdownTimer = startCountdown(timeLeftLabel, headerViewHolder.countdownTimer, auctionLotSummaryEntry);
                                    } else {
                                        cancelTimer(headerViewHolder.countdownTimer);
                                        timeLeftLabel.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                cancelTimer(headerViewHolder.countdownTimer);
                                timeLeftLabel.setText("");
                            }
                        } else {
                            // With no start time no end can be computed, so the countdown is
                            // stopped and the label hidden.
                            cancelTimer(headerViewHolder.countdownTimer);
                            timeLeftLabel.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else {
            super.bindItem(baseViewHolder, viewPosition);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseViewHolder, int viewPosition) {
        // Every holder this adapter creates is a LotBaseViewHolder, so the cast holds for rows
        // from onCreateViewHolder.
        bindItem((LotBaseViewHolder) baseViewHolder, viewPosition);
    }

    @NonNull
    @Override
    public final LotBaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == 2) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            // The color manager is the application's branding controller's when the application
            // instance, the controller and its manager are all available. Otherwise a new
            // ColorManager is built from the adapter's context.
            BrandingController brandingController = null;
            BaseApplication appInstance = BaseApplication.getAppInstance();
            if (appInstance != null) {
                brandingController = appInstance.getBrandingController();
            }
            ColorManager colorManager = null;
            if (brandingController != null) {
                colorManager = brandingController.getColorManager();
            }
            // Inflated through data binding with no DataBindingComponent; the binding's
            // ColorManager variable is set just below.
            RowLotItemHeaderBinding cellItemHeaderBinding = DataBindingUtil.inflate(inflater, R.layout.row_lot_item_header, viewGroup, false, null);
            if (colorManager == null) {
                colorManager = new ColorManager(context);
            }
            cellItemHeaderBinding.setColorManager(colorManager);
            return new LotHeaderViewHolder(this, cellItemHeaderBinding.getRoot());
        } else {
            return super.onCreateViewHolder(viewGroup, viewType);
        }
    }

    /**
     * Walks items once and counts, in listViewInitialPosition, every entry that has an auction. A
     * non-fake entry opens a header when it is the first or its auction id differs from the
     * previous entry's. Fake entries count toward positions and update the previous id, but they
     * never open a header. A header's view position is the number of headers already added plus
     * the entries before it: for auctions A, A, B, B, C the set becomes {0, 3, 6}, with entries at
     * views 1, 2, 4, 5 and 7.
     */
    public final void updateHeaderPositions() {
        // Cleared first, so a rebuild never keeps positions from earlier data.
        headerPositions.clear();
        String prevAuctionId = null;
        int listViewInitialPosition = 0;
        for (AuctionLotSummaryEntry entry : items) {
            if (entry != null && entry.getAuction() != null) {
                String auctionId = entry.getAuction().getId();
                if (!entry.isFake()) {
                    if (prevAuctionId == null)
                        headerPositions.add(listViewInitialPosition);
                    else if (!prevAuctionId.equals(auctionId))
                        headerPositions.add(headerPositions.size() + listViewInitialPosition);
                }
                listViewInitialPosition++;
                prevAuctionId = auctionId;
            }
        }
    }

    @Override
    public final void onDataChanged(){
        // Header positions are rebuilt on every data change the superclass reports.
        updateHeaderPositions();
    }

    @Override
    public final int getEntryIndex(int position) {
        return toEntryPosition(position);
    }
}

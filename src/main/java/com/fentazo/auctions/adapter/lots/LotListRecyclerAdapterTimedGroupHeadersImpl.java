/*
 * Lays out a lot list for timed auctions with group bidding. It has an auction details row at
 * position 0 under some layouts, a group header before each run of consecutive entries sharing a
 * group id, an empty-state row when there are no entries, and lot rows delegated to
 * LotListAdapter2. updateHeaderPositions fills headerPositions, reserving -1 for the top row under
 * some build rules, and toEntryPosition, getItemCount and getItemViewType read that set to
 * translate between view positions and indexes in items. Time-left labels on lot rows and group
 * headers count down only for active timed lots with extended time, and each label's timer is held
 * in its view holder so a rebind cancels the old one first. The details row also attaches
 * ClassicAuctionInfoFragment once, for auctionState 9.
 */
package com.fentazo.auctions.adapter.lots;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.AppHelpers;
import androidx.recyclerview.widget.RecyclerView;

import urls.FragmentTransactionHelper;

import app.lot.list.EmptyViewHolder;
import app.lot.list.HeaderViewHolder;
import app.lot.list.LotBaseViewHolder;
import app.lot.list.ElbeTiaHeaderViewHolder;
import app.lot.list.LotListAdapter2;
import app.lot.list.LotViewHolder;

import com.fentazo.auctions.ClassicAuctionInfoFragment;
import com.fentazo.auctions.adapter.PresenterAction;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.RowLotItemGroupHeaderBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.ui.widget.EmptyViewLayout;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;

import java.util.Iterator;
import java.util.LinkedHashSet;

public class LotListRecyclerAdapterTimedGroupHeadersImpl extends LotListAdapter2 {

    /**
     * View positions of header rows, in ascending insertion order. The set may start with -1,
     * which counts as a header before every position.
     */
    public final LinkedHashSet headerPositions = new LinkedHashSet<>();

    @Override
    public final int toEntryPosition(int viewPosition) {
        if (headerPositions == null) return viewPosition;
        // header positions are kept in ascending order
        int headersBefore = 0;
        if (headerPositions.size() != 0) {
            Iterator iterator = headerPositions.iterator();
            // With headers {-1, 1, 5}, view 6 has three smaller headers and maps to entry 3. View
            // 1, a group header, maps to entry 0, the first entry of its group, and view 0 maps to
            // -1, a position with no entry.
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
        // For headers {-1, 1, 5} and four entries this gives 7 rows, views 0 to 6. With no entries
        // it still reserves one row for the empty state.
        if (entriesCount == 0) entriesCount = 1;
        return headersCount + entriesCount;
    }

    @Override
    public final int getItemViewType(int position) {
        // Position 0 is the details row whenever the layout is not premium and auctionState is not
        // 6, whatever headerPositions holds. The type is also recorded in seenViewTypes.
        if (position == 0 && !DefaultBuildRules.getInstance().hasPremiumLayout() && auctionState != 6) {
            seenViewTypes.add(1);
            return 1;
        } else if (items.size() == 0) {
            if (auctionState == 9) {
                return 10;
            } else {
                return 11;
            }
        } else if (headerPositions.contains(position)) {
            return 2;
        }
        return 0;
    }

    @Override
    public final void removeEntry(int position) {
        // Removal shifts every later entry, so header positions are rebuilt right after.
        super.removeEntry(position);
        updateHeaderPositions();
    }

    @Override
    public final PresenterAction startCountdown(TextView timeLeftLabel, CountDownTimer countdownTimer, AuctionLotSummaryEntry entry) {
        // The label's previous timer is stopped before a new PresenterAction starts for the
        // entry's remaining time. The caller stores the returned timer in its holder for the next
        // bind.
        cancelTimer(countdownTimer);
        countdownTimer = new PresenterAction(this, entry.getTimeLeftInMillis(), entry, timeLeftLabel, 3);
        ((PresenterAction) countdownTimer).start();
        return (PresenterAction) countdownTimer;
    }

    @Override
    public final int getHeaderCount() {
        // The conditional covers the whole sum, so a non-null set yields its size plus the
        // superclass's header count.
        return headerPositions == null ? 0 : headerPositions.size() + super.getHeaderCount();
    }

    @Override
    public final void bindItem(final LotBaseViewHolder baseViewHolder, int viewPosition) {
        if (baseViewHolder instanceof HeaderViewHolder) {
            // The info fragment is attached at most once per adapter, guarded by fragmentShown,
            // and only for auctionState 9, once the header is in the list to hold it.
            if (fragmentManager != null && auctionSummary != null && !fragmentShown && auctionState == 9
                    && baseViewHolder.itemView.isAttachedToWindow()) {
                fragmentShown = true;
                infoFragment = ClassicAuctionInfoFragment.newInstance(auctionSummary);
                FragmentTransaction fragmentTransactionHelper = FragmentTransactionHelper.beginTransaction(fragmentManager, fragmentManager);
                fragmentTransactionHelper.replace(R.id.fragmentContainer, infoFragment, null);
                // commitNow runs the transaction synchronously, so the fragment is in the
                // container before binding continues.
                fragmentTransactionHelper.commitNow();
            }
        } else if (baseViewHolder instanceof EmptyViewHolder) {
            // A load error fills the empty view through bindEmptyView; with no error the empty
            // view is hidden.
            if (loadError != null) {
                bindEmptyView(((EmptyViewHolder) baseViewHolder).emptyView);
            } else if (loadError == null) {
                EmptyViewLayout.Helper.hide(((EmptyViewHolder) baseViewHolder).emptyView);
            }
        } else if (items != null && items.size() != 0) {
            if (baseViewHolder instanceof ElbeTiaHeaderViewHolder) {
                // toEntryPosition maps a group header to the first entry after it, whose group
                // supplies the lot count. The count label is left untouched when that entry has no
                // group.
                AuctionLotSummaryEntry auctionLotSummaryEntry = items.get(toEntryPosition(viewPosition));
                if (auctionLotSummaryEntry.getAuctionElbeTia() != null) {
                    ElbeTiaHeaderViewHolder twoLabelViewHolder = (ElbeTiaHeaderViewHolder) baseViewHolder;
                    twoLabelViewHolder.groupCountLabel.setText(context.getString(R.string.timed_group_bidding_count, auctionLotSummaryEntry.getAuctionElbeTia().getAuctionLotCount()));
                }
                ElbeTiaHeaderViewHolder headerViewHolder = (ElbeTiaHeaderViewHolder) baseViewHolder;
                AuctionSummaryEntry auction = auctionLotSummaryEntry.getAuction();
                boolean isTimed = auction != null && auction.isTimedAuction();
                if (headerViewHolder.groupTimerLabel != null) {
                    // This uses the same rule as bindTimeLeft: the countdown shows only for an
                    // active timed lot that has extended time. Otherwise the group's timer is
                    // stopped and the label hidden.
                    if (isTimed && auctionLotSummaryEntry.hasExtendedTime() && auctionLotSummaryEntry.isActive()) {
                        headerViewHolder.groupTimerLabel.setText(context.getString(R.string.item_review_time_left, DateUtils.convertDateToTimeLeftString(auctionLotSummaryEntry.getTimeLeftInMillis(), false)));
                        headerViewHolder.groupTimerLabel.setVisibility(View.VISIBLE);
                        headerViewHolder.groupCountDownTimer = startCountdown(headerViewHolder.groupTimerLabel, headerViewHolder.groupCountDownTimer, auctionLotSummaryEntry);
                    } else {
                        cancelTimer(headerViewHolder.groupCountDownTimer);
                        headerViewHolder.groupTimerLabel.setVisibility(View.GONE);
                    }
                }
            } else {
                super.bindItem(baseViewHolder, viewPosition);
            }
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseViewHolder, int viewPosition) {
        bindItem((LotBaseViewHolder) baseViewHolder, viewPosition);
    }

    @NonNull
    @Override
    public final LotBaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            // Type 1 is the auction details row, which bindItem uses to attach the info fragment.
            View view = AppHelpers.inflateRow(viewGroup, R.layout.row_lot_auctiondetails_header, viewGroup, false);
            return new HeaderViewHolder(this, view);
        } else if (viewType == 10) {
            View view = AppHelpers.inflateRow(viewGroup, R.layout.row_lot_empty_view, viewGroup, false);
            return new EmptyViewHolder(this, view);
        } else if (viewType == 11) {
            View view = AppHelpers.inflateRow(viewGroup, R.layout.row_lot_empty_view_full, viewGroup, false);
            return new EmptyViewHolder(this, view);
        } else if (viewType == 2) {
            // The group header's color manager is the branding controller's when reachable;
            // otherwise a new one is built from the adapter's context.
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            BrandingController brandingController = null;
            BaseApplication appInstance = BaseApplication.getAppInstance();
            if (appInstance != null) {
                brandingController = appInstance.getBrandingController();
            }
            ColorManager colorManager = null;
            if (brandingController != null) {
                colorManager = brandingController.getColorManager();
            }
            RowLotItemGroupHeaderBinding cellItemGroupHeaderBinding = DataBindingUtil.inflate(inflater, R.layout.row_lot_item_group_header, viewGroup, false, null);
            if (colorManager == null) {
                colorManager = new ColorManager(context);
            }
            cellItemGroupHeaderBinding.setColorManager(colorManager);
            return new ElbeTiaHeaderViewHolder(this, cellItemGroupHeaderBinding.getRoot());
        } else {
            return super.onCreateViewHolder(viewGroup, viewType);
        }
    }

    @Override
    public final void bindTimeLeft(LotViewHolder viewHolder, AuctionLotSummaryEntry auctionLotSummaryEntry, AuctionSummaryEntry auctionSummaryEntry) {
        // Lot rows show a countdown only for a timed auction whose entry has extended time and is
        // active. A null label leaves the row untouched. The new timer is stored in the holder so
        // the next bind cancels it first.
        boolean isTimedType = auctionSummaryEntry != null && auctionSummaryEntry.isTimedAuction();
        TextView timeLeftLabel = viewHolder.timeLeft;
        if (timeLeftLabel != null) {
            if (isTimedType && auctionLotSummaryEntry.hasExtendedTime() && auctionLotSummaryEntry.isActive()) {
                timeLeftLabel.setText(context.getString(R.string.item_review_time_left, DateUtils.convertDateToTimeLeftString(auctionLotSummaryEntry.getTimeLeftInMillis(), false)));
                timeLeftLabel.setVisibility(View.VISIBLE);
                viewHolder.countdownTimer = startCountdown(timeLeftLabel, viewHolder.countdownTimer, auctionLotSummaryEntry);
            } else {
                cancelTimer(viewHolder.countdownTimer);
                timeLeftLabel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds headerPositions from scratch over items. Fake entries keep their index but neither
     * open a header nor update prevGroupId, while ungrouped entries reset it to "", so a group
     * that resumes after an ungrouped lot gets a new header. Each group header lands at its entry
     * index plus the headers already added: with -1 reserved and entries g1, g1, ungrouped, g2,
     * the set becomes {-1, 1, 5}.
     */
    public final void updateHeaderPositions() {
        headerPositions.clear();

        // reserves a slot for the persistent auction details header
        if (!DefaultBuildRules.getInstance().hasPremiumLayout() || !DefaultBuildRules.getInstance().isTimedChoiceBidding()) {
            // -1 is below every view position, so toEntryPosition subtracts it everywhere, and
            // each later header position is shifted up by one.
            headerPositions.add(-1);
        }
        String prevGroupId = null;
        for(int position = 0; position < items.size(); position++) {
            AuctionLotSummaryEntry currentEntry = items.get(position);
            if (!currentEntry.isFake()) {
                String groupId = "";
                if (currentEntry.isInGroup()) {
                    groupId = currentEntry.getAuctionElbeTia().getId();
                }
                if (!TextUtils.isEmpty(groupId) && !groupId.equals(prevGroupId)) {
                    headerPositions.add(headerPositions.size() + position);
                }
                prevGroupId = groupId;
            }
        }
    }

    @Override
    public final void onDataChanged(){
        // Header positions are rebuilt whenever the superclass reports a data change.
        updateHeaderPositions();
    }

    @Override
    public final void cancelTimer(CountDownTimer countDownTimer){
        // Null-checked, so holders whose timer was never started can be passed directly.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public final int getEntryIndex(int position) {
        return toEntryPosition(position);
    }
}

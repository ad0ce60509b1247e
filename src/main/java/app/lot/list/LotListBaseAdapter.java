/*
 * Shared state and helpers for lot list adapters. Callers pass the empty-state inputs to
 * setEmptyState, which stores them and refreshes the list. bindEmptyView later combines that state
 * with auctionState to decide what the empty view and the header show. The class also replaces
 * single lots, starts per-row countdowns, and rebinds the header holder when it is attached so
 * subclasses can add their info fragment there.
 */
package app.lot.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lot.base.LotAdapterBase;

import com.fentazo.auctions.ClassicAuctionInfoFragment;
import com.fentazo.auctions.adapter.PresenterAction;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.err.ClientEmptyResultsException;
import com.fentazo.auctions.svc.node.AuctionDetailEntry;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.ui.widget.EmptyResultsInfo;
import com.fentazo.auctions.ui.widget.EmptyViewLayout;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LotStatusViewHelper;

import java.util.HashSet;
import java.util.List;

public abstract class LotListBaseAdapter extends LotAdapterBase {
    public LotStatusViewHelper lotStatusHelper;
    public EmptyResultsInfo emptyResultsInfo;
    public String filter;
    public int emptyMode;
    public View.OnClickListener emptyClickListener;
    public Exception loadError;
    public View headerView;
    public Context context;
    public ClassicAuctionInfoFragment infoFragment;
    public LotListCallbacks callbacks;
    public AuctionSummaryEntry auctionSummary;
    /**
     * Raw set of view type ints recorded by subclasses in getItemViewType.
     */
    public final HashSet seenViewTypes;
    public FragmentManager fragmentManager;
    /**
     * Numeric auction state. Values 3 and 5 change the empty view and header here, and 13 is
     * checked by LotListAdapter.
     */
    public int auctionState;
    public Drawable unselectedDrawable;
    public Drawable selectedDrawable;

    public LotListBaseAdapter() {
        seenViewTypes = new HashSet();
    }

    @Override
    public final void replaceItem(int position, AuctionLotSummaryEntry e) {
        // Empty lists and out-of-range indexes are ignored. For example, with 3 items, index 3
        // does nothing. A valid swap refreshes the whole list.
        if (items != null && !items.isEmpty() && position >= 0 && position < items.size()) {
            items.set(position, e);
            notifyDataSetChanged();
        }
    }

    public PresenterAction startCountdown(TextView timeLeftTextView, CountDownTimer timer,
            AuctionLotSummaryEntry model) {
        // Cancels the row's previous timer before starting a new countdown from the lot's
        // remaining time.
        cancelTimer(timer);
        PresenterAction countDownTimer = new PresenterAction(this,
                model.getTimeLeftInMillis(), model, timeLeftTextView, 2);
        countDownTimer.start();
        return countDownTimer;
    }

    public final void setEmptyState(ViewGroup headerView, int emptyMode, EmptyResultsInfo info,
            String filter, View.OnClickListener clickListener, Exception loadError,
            AuctionDetailEntry summary) {
        this.headerView = headerView;
        this.emptyMode = emptyMode;
        this.emptyResultsInfo = info;
        this.filter = filter;

        // Only this brand stores the summary; other builds keep whatever auctionSummary already
        // holds.
        if (DefaultBuildRules.getInstance().isPhillipsBrand())
            auctionSummary = summary;

        emptyClickListener = clickListener;
        this.loadError = loadError;
        // Refreshes everything so the empty row is rebound with the new state.
        notifyDataSetChanged();
    }

    public final void bindEmptyView(EmptyViewLayout emptyView) {
        // headerView must already have been set through setEmptyState, since the no-results branch
        // dereferences it. Any exception other than ClientEmptyResultsException shows the
        // unknown-error view with the click listener.
        Exception exception = loadError;

        if (exception instanceof ClientEmptyResultsException) {
            String string = null;

            if (DefaultBuildRules.getInstance().isHeaderViewDisabled()) {
                headerView.setVisibility(View.GONE);
            } else {
                int visibility = View.VISIBLE;

                // State 5 hides the header when header views are enabled.
                if (auctionState == 5) {
                    visibility = View.GONE;
                }

                headerView.setVisibility(visibility);
            }

            // Modes 2 and 3, or state 3, take this branch regardless of emptyResultsInfo.
            if (emptyMode == 2 ||
                    emptyMode == 3 ||
                    auctionState == 3) {
                // Favorites or search results.

                if (DefaultBuildRules.getInstance().isBrowseLotsButtonEnabled()) {
                    emptyView.setOnClickListener(emptyClickListener);
                    emptyView.setButtonText(R.string.empty_zero_fav_lot_button);
                } else {
                    emptyView.setOnClickListener(null);
                }

                EmptyViewLayout.Helper.displayEmptySearchResults(emptyView);
            } else if (emptyResultsInfo != null) {
                emptyView.setInfo(emptyResultsInfo);
                emptyView.setVisibility(View.VISIBLE);

                // Only the two zero-lots messages get the browse button and click listener; other
                // info messages are shown without them.
                if (emptyResultsInfo.getMessageTextResId() == R.string.empty_zero_watched_lots ||
                        emptyResultsInfo.getMessageTextResId() == R.string.empty_zero_lots) {
                    emptyView.setButtonText(R.string.empty_zero_watched_lots_button);
                    emptyView.setOnClickListener(emptyClickListener);
                }
            } else {
                string = filter;
                emptyView.setOnClickListener(null);

                // Filter keys are tested in order, so a filter containing several keys takes the
                // first match. A filter with no known key falls through to the last branch.
                if (string == null) {
                    EmptyViewLayout.Helper.displayZeroLotItems(emptyView);
                } else if (string.contains("won_only")) {
                    // User's won lots.
                    emptyView.setOnClickListener(emptyClickListener);
                    EmptyViewLayout.Helper.displayZeroWonLotItems(emptyView);
                    emptyView.setButtonText(auctionState == 5 ? R.string.empty_zero_lost_lots_button :
                            R.string.empty_zero_watched_lots_button);
                } else if (filter.contains("not_won")) {
                    // User's lost lots.
                    emptyView.setOnClickListener(emptyClickListener);
                    EmptyViewLayout.Helper.displayZeroLostLotItems(emptyView);
                    emptyView.setButtonText(auctionState == 5 ? R.string.empty_zero_lost_lots_button :
                            R.string.empty_zero_watched_lots_button);
                } else if (filter.contains("bid_group")) {
                    // User's BIDS
                    emptyView.setOnClickListener(emptyClickListener);
                    EmptyViewLayout.Helper.displayNoPlacedBids(emptyView);
                } else {
                    EmptyViewLayout.Helper.displayZeroLotItems(emptyView);
                    // An unrecognised filter shows zero lots and also hides the header.
                    headerView.setVisibility(View.GONE);
                }
            }

            // Runs after whichever branch above ran. It forces the button visible unless the
            // explanation text is the zero-watched-lots string.
            if (emptyResultsInfo != null &&
                    emptyResultsInfo.getExplanationTextResId() != R.string.empty_zero_watched_lots) {
                emptyView.setButtonVisible(true);
            }
        } else {
            emptyView.setOnClickListener(emptyClickListener);
            EmptyViewLayout.Helper.displayUnknownError(emptyView);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final List getItems() {
        return items;
    }

    /**
     * Binds the auction header again once it is in the list: the info fragment goes into the
     * header's container, which a header not yet laid out, or laid out no more, doesn't offer.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof HeaderViewHolder) {
            // The position may be -1 for a detached holder. LotListAdapter's header branch returns
            // without reading it.
            onBindViewHolder(holder, holder.getBindingAdapterPosition());
        }
    }

    /**
     * Accepts null, so callers can pass a row's timer before any has been created.
     */
    public void cancelTimer(CountDownTimer timer) {
        if (timer != null)
            timer.cancel();
    }
}

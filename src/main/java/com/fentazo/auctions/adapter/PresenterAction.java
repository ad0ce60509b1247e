/*
 * A one-second countdown timer that rewrites a lot's time-left text on each tick and hides the
 * text when time runs out. mode decides what target is and how onTick casts it: 0 a
 * GroupedBidLotsAdapter, 1 an AuctionScreen, 2 a LotListBaseAdapter, and any other value a
 * LotListRecyclerAdapterTimedGroupHeadersImpl. Each host only supplies the Context used for string
 * and colour lookups. As with any CountDownTimer, nothing runs until start() is called.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.lot.list.LotListBaseAdapter;
import com.fentazo.auctions.adapter.lots.LotListRecyclerAdapterTimedGroupHeadersImpl;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Utils;

public final class PresenterAction extends CountDownTimer {
    public final AuctionLotSummaryEntry entry;
    public final Object target;
    public final TextView timerText;
    public final int mode;

    public PresenterAction(final Object target, final long millisInFuture, final AuctionLotSummaryEntry entry, final TextView timerText, final int mode) {
        // Ticks every 1000 ms until millisInFuture has elapsed.
        super(millisInFuture, 1000L);
        this.mode = mode;
        this.target = target;
        this.entry = entry;
        this.timerText = timerText;
    }

    public void onFinish() {
        // Every mode hides the text the same way when the countdown ends.
        switch (this.mode) {
            case 0: {
                this.timerText.setVisibility(View.GONE);
                break;
            }
            case 1: {
                this.timerText.setVisibility(View.GONE);
                break;
            }
            case 2: {
                this.timerText.setVisibility(View.GONE);
                break;
            }
            default: {
                this.timerText.setVisibility(View.GONE);
                break;
            }
        }
    }

    public void onTick(long l) {
        switch (this.mode) {
            case 0: {
                final TextView timerText = this.timerText;
                final Object o = this.target;
                // Mode 0 does not use the tick's remaining time l; it reads the lot's own
                // getTimeLeftInMillis instead.
                final String convertDateToTimeLeftString = DateUtils.convertDateToTimeLeftString(this.entry.getTimeLeftInMillis(), this.entry.getAuction().isOngoing());
                timerText.setText(((GroupedBidLotsAdapter) o).context.getString(R.string.item_review_time_left, new Object[]{convertDateToTimeLeftString}));
                break;
            }
            case 1: {
                final TextView timerText2 = this.timerText;
                final Context context = ((AuctionScreen) this.target).context;
                final AuctionLotSummaryEntry entry = this.entry;
                // Mode 1 always uses the auction time-left label, filled with the tick's remaining
                // time.
                timerText2.setText(context.getString(R.string.auction_time_left, new Object[]{DateUtils.convertDateToTimeLeftString(l, entry.getAuction().isOngoing())}));
                break;
            }
            case 2: {
                // Modes 2 and default pick the closes-in label for ongoing auctions and the
                // time-left label otherwise, formatting the remaining millis l.
                this.timerText.setText(((LotListBaseAdapter) this.target).context.getString(((!this.entry.getAuction().isOngoing()) ? R.string.auction_time_left : R.string.auction_closes_in), new Object[]{DateUtils.convertDateToTimeLeftString(l, this.entry.getAuction().isOngoing())}));
                // When the brand check passes, the text colour is also recomputed on each tick
                // from the lot's time left and ongoing state.
                if (DefaultBuildRules.getInstance().isPhillipsBrand()) {
                    this.timerText.setTextColor(ContextCompat.getColor(((LotListBaseAdapter) this.target).context, Utils.getLotPriceColorUsingTime(this.entry.getTimeLeftInMillis(), this.entry.getAuction().isOngoing())));
                    break;
                }
                break;
            }
            default: {
                this.timerText.setText(((LotListRecyclerAdapterTimedGroupHeadersImpl) this.target).context.getString(((!this.entry.getAuction().isOngoing()) ? R.string.auction_time_left : R.string.auction_closes_in), new Object[]{DateUtils.convertDateToTimeLeftString(l, this.entry.getAuction().isOngoing())}));
                if (DefaultBuildRules.getInstance().isPhillipsBrand()) {
                    this.timerText.setTextColor(ContextCompat.getColor(((LotListRecyclerAdapterTimedGroupHeadersImpl) this.target).context, Utils.getLotPriceColorUsingTime(this.entry.getTimeLeftInMillis(), this.entry.getAuction().isOngoing())));
                    break;
                }
                break;
            }
        }
    }
}

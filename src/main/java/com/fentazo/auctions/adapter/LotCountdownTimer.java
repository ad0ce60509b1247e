package com.fentazo.auctions.adapter;

import android.os.CountDownTimer;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.util.DateUtils;

/**
 * Counts down the time left of a lot in a row of a lot list, once a second, and has the list
 * redrawn when the time is up so the row shows the lot's new state.
 */
public class LotCountdownTimer extends CountDownTimer {

    /** The mode of the lot rows of the plain lot lists, which spell days out while a sale runs. */
    public static final int MODE_LOT_ROW = 1;

    private static final long TICK_MILLIS = 1000;

    private final RecyclerView.Adapter<?> recyclerAdapter;
    private final BaseAdapter listAdapter;
    private final AuctionLotSummaryEntry lot;
    private final TextView timeLeftView;
    private final int mode;

    /**
     * @param mode {@link #MODE_LOT_ROW}, or 0, 2, 3 for the short time format
     */
    public LotCountdownTimer(RecyclerView.Adapter<?> adapter, long millisInFuture, AuctionLotSummaryEntry lot,
            TextView timeLeftView, int mode) {
        super(millisInFuture, TICK_MILLIS);
        this.recyclerAdapter = adapter;
        this.listAdapter = null;
        this.lot = lot;
        this.timeLeftView = timeLeftView;
        this.mode = mode;
    }

    /**
     * @param mode {@link #MODE_LOT_ROW}, or 0, 2, 3 for the short time format
     */
    public LotCountdownTimer(BaseAdapter adapter, long millisInFuture, AuctionLotSummaryEntry lot,
            TextView timeLeftView, int mode) {
        super(millisInFuture, TICK_MILLIS);
        this.recyclerAdapter = null;
        this.listAdapter = adapter;
        this.lot = lot;
        this.timeLeftView = timeLeftView;
        this.mode = mode;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        boolean longFormat = mode == MODE_LOT_ROW && lot.getAuction() != null && lot.getAuction().isOngoing();
        timeLeftView.setText(timeLeftView.getContext().getString(R.string.item_review_time_left,
                DateUtils.convertDateToTimeLeftString(millisUntilFinished, longFormat)));
    }

    @Override
    public void onFinish() {
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        } else {
            listAdapter.notifyDataSetChanged();
        }
    }
}

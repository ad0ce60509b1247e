package com.fentazo.auctions.ui;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

import app.lot.base.PageRequestListener;

import timeline.TimelineItemListener;

/**
 * Listener of the live sale timeline: a tapped lot is shown by the activity, and a page of
 * placeholders is loaded by it.
 */
public final class TimelineCallbacks implements TimelineItemListener, PageRequestListener {

    private final LiveSalesActivity activity;

    public TimelineCallbacks(LiveSalesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, AuctionLotSummaryEntry lot) {
        // Position and lot pass straight through to the activity, which shows the lot.
        activity.dispatchLotItemClick(position, lot);
    }

    @Override
    public void onPageRequest(int page, int pageSize) {
        // Page and page size pass through unchanged; the activity does the loading.
        activity.queryLotPage(page, pageSize);
    }
}

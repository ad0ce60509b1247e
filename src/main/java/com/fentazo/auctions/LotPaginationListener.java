package com.fentazo.auctions;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

import app.lot.base.PageRequestListener;

import timeline.TimelineItemListener;

/**
 * Listener of the lot list of a LotQueryFragment: a tapped lot is opened by the fragment's host,
 * and a page of placeholders is loaded by the fragment.
 */
public final class LotPaginationListener implements TimelineItemListener, PageRequestListener {

    private final LotQueryFragment fragment;

    public LotPaginationListener(LotQueryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, AuctionLotSummaryEntry lot) {
        fragment.dispatchLotItemClick(position, lot);
    }

    @Override
    public void onPageRequest(int page, int pageSize) {
        // The same pageSize fills both size arguments of loadNextPage.
        fragment.loadNextPage(page, pageSize, pageSize);
    }
}

package com.fentazo.auctions;

import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

import app.lot.base.PageRequestListener;

import timeline.TimelineItemListener;

/**
 * Listener of the lot list of a UserAuctionBidsFragment: a tapped lot is opened by the fragment's
 * host, and a page of placeholders is loaded from the fragment's lots address.
 */
public final class LotListPageListener implements TimelineItemListener, PageRequestListener {

    private final UserAuctionBidsFragment fragment;

    public LotListPageListener(UserAuctionBidsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, AuctionLotSummaryEntry lot) {
        // With no host callback attached, the tap is dropped.
        if (fragment.lotListCallback != null) {
            fragment.lotListCallback.onLotItemClick(position, lot);
        }
    }

    @Override
    public void onPageRequest(int page, int pageSize) {
        // A new page supersedes the one still loading, as loadPage skips while one is pending.
        fragment.currentPageUrl = null;
        // The offset is page times pageSize; for example, page 2 with a page size of 20 starts at
        // lot 40.
        fragment.loadPage(new AuctionsApiUrlParamBuilder(fragment.lotsUrl).setOffset(page * pageSize)
                .setPageSize(pageSize).build());
    }
}

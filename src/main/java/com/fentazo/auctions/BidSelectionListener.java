package com.fentazo.auctions;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

/**
 * Host of a lot list that watches or unwatches a lot from its row.
 */
public interface BidSelectionListener {

    /**
     * The row position comes with the lot, so that row can show the new watch state.
     */
    void onWatchLotItemClick(int position, AuctionLotSummaryEntry lot);
}

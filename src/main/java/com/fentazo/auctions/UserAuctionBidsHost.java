package com.fentazo.auctions;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

/**
 * Host of UserAuctionBidsFragment that watches or unwatches a lot from its row.
 */
public interface UserAuctionBidsHost {

    /**
     * Called from a lot's row with that row's list position and its lot.
     */
    void onWatchLotItemClick(int position, AuctionLotSummaryEntry lot);
}

package com.fentazo.auctions;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

/**
 * Host of a lot list that opens a lot when its row is tapped.
 */
public interface AuctionEventListener {

    /**
     * The row position comes with the lot, so the host can later update that row.
     */
    void onLotItemClick(int position, AuctionLotSummaryEntry lot);
}

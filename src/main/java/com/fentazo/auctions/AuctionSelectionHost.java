package com.fentazo.auctions;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

/**
 * Host of a lot list that opens bidding from a row's bid button.
 */
public interface AuctionSelectionHost {

    /**
     * The row position comes with the lot, so the host can update that row afterwards.
     */
    void onPlaceBidItemClick(int position, AuctionLotSummaryEntry lot);
}

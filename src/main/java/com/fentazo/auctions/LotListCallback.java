package com.fentazo.auctions;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

/**
 * Host of UserAuctionBidsFragment that opens a lot tapped in its list.
 */
public interface LotListCallback {

    /**
     * position is the tapped row in the list; lot is the lot shown in that row.
     */
    void onLotItemClick(int position, AuctionLotSummaryEntry lot);
}

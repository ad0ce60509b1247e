package com.fentazo.auctions.lot_group.review;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

/**
 * Posted when a lot of a lot group's review list is tapped, so the live sale screen opens its
 * details.
 */
public class LotClickedMessage {
    /**
     * The entry as it appears in the review list; the receiver opens its details.
     */
    public final AuctionLotSummaryEntry entry;

    public LotClickedMessage(AuctionLotSummaryEntry entry) {
        this.entry = entry;
    }
}

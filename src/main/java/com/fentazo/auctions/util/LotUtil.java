package com.fentazo.auctions.util;

import com.fentazo.auctions.svc.OrderByField;
import com.fentazo.auctions.svc.OrderValue;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;

/**
 * Lot query addresses.
 */
public final class LotUtil {

    private LotUtil() {
    }

    /**
     * The lots of an auction that has not ended, in lot number order.
     */
    public static String prepareUrlForUpcomingLots(AuctionSummaryEntry auction) {
        // The auction's own lot address, with lot number ascending added.
        return new AuctionsApiUrlParamBuilder(auction.getLotUrl())
                .orderBy(OrderByField.LOT_NUMBER, OrderValue.ASC)
                .build();
    }
}

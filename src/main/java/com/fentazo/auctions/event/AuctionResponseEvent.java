package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.AuctionSummaryEntry;

/**
 * Posted with a loaded auction; {@code isDetails} tells whether it was loaded from its detail
 * url, so that screens showing a summary can request the details once.
 */
public class AuctionResponseEvent {
    public final AuctionSummaryEntry auction;
    public final boolean isDetails;

    /**
     * isDetails false means a summary was loaded, and the screen may then request the details
     * once.
     */
    public AuctionResponseEvent(AuctionSummaryEntry auction, boolean isDetails) {
        this.auction = auction;
        this.isDetails = isDetails;
    }
}

package com.fentazo.auctions.event;

/**
 * Posted when the user's bid on a lot has been deleted.
 */
public class DeleteBidResponseEvent {
    public final String auctionId;
    public final String lotId;

    /**
     * auctionId and lotId together name the lot whose bid was deleted.
     */
    public DeleteBidResponseEvent(String auctionId, String lotId) {
        this.auctionId = auctionId;
        this.lotId = lotId;
    }
}

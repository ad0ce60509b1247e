package com.fentazo.auctions.event;

/**
 * Posted when the user has been registered to bid in an auction.
 */
public class AuctionRegistrationSuccessEvent {
    public final String auctionId;

    /**
     * auctionId names the auction the user was registered for.
     */
    public AuctionRegistrationSuccessEvent(String auctionId) {
        this.auctionId = auctionId;
    }
}

package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when registering to bid in an auction fails.
 */
public class AuctionRegistrationFailedEvent extends ErrorResult {
    public final String auctionId;

    /**
     * auctionId tells subscribers which auction's registration failed.
     */
    public AuctionRegistrationFailedEvent(Throwable error, String auctionId) {
        super(error);
        this.auctionId = auctionId;
    }
}

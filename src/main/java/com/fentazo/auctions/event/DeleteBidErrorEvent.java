package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when deleting a bid fails.
 */
public class DeleteBidErrorEvent extends ErrorResult {
    /**
     * Unlike DeleteBidResponseEvent, this event carries no auction or lot id.
     */
    public DeleteBidErrorEvent(Throwable error) {
        super(error);
    }
}

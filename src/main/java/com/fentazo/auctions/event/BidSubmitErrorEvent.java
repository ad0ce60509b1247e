package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when placing a bid fails.
 */
public class BidSubmitErrorEvent extends ErrorResult {
    /**
     * Carries only the error; the failed bid itself is not included.
     */
    public BidSubmitErrorEvent(Throwable error) {
        super(error);
    }
}

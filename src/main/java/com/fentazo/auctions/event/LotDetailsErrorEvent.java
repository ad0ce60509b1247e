package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when loading a lot's details fails.
 */
public class LotDetailsErrorEvent extends ErrorResult {
    /**
     * No detail url here, so the failure can't be matched to a request.
     */
    public LotDetailsErrorEvent(Throwable error) {
        super(error);
    }
}

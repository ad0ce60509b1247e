package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when loading a lot's Spincar view fails.
 */
public class GetSpicarURLErrorEvent extends ErrorResult {
    /**
     * Carries only the error; no lot id is kept.
     */
    public GetSpicarURLErrorEvent(Throwable error) {
        super(error);
    }
}

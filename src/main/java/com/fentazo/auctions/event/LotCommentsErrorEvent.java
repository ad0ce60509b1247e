package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when loading a lot's comments fails.
 */
public class LotCommentsErrorEvent extends ErrorResult {
    /**
     * Carries only the error; the lot's id is not kept.
     */
    public LotCommentsErrorEvent(Throwable error) {
        super(error);
    }
}

package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when confirming a lot's non-disclosure agreement fails.
 */
public class ConfirmNdaErrorEvent extends ErrorResult {
    /**
     * Carries only the error; no lot id is kept.
     */
    public ConfirmNdaErrorEvent(Throwable error) {
        super(error);
    }
}

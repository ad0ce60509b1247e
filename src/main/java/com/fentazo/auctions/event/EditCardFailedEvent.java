package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when updating a credit card fails.
 */
public class EditCardFailedEvent extends ErrorResult {
    /**
     * Carries only the error; the card that failed is not kept.
     */
    public EditCardFailedEvent(Throwable error) {
        super(error);
    }
}

package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when updating the user's details fails.
 */
public class UpdateUserFailedEvent extends ErrorResult {
    /**
     * Carries only the error; the attempted changes are not kept.
     */
    public UpdateUserFailedEvent(Throwable error) {
        super(error);
    }
}

package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when deleting a bid group fails.
 */
public class DeleteGroupErrorEvent extends ErrorResult {
    /**
     * Carries only the error; the group's id is not kept.
     */
    public DeleteGroupErrorEvent(Throwable error) {
        super(error);
    }
}

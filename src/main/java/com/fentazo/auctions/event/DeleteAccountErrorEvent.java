package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when deleting the user's account fails.
 */
public class DeleteAccountErrorEvent extends ErrorResult {
    /**
     * Carries only the error; subscribers get no other detail.
     */
    public DeleteAccountErrorEvent(Throwable error) {
        super(error);
    }
}

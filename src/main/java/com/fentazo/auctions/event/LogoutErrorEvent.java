package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when signing out fails.
 */
public class LogoutErrorEvent extends ErrorResult {
    /**
     * Carries only the error; subscribers get no other detail.
     */
    public LogoutErrorEvent(Throwable error) {
        super(error);
    }
}

package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when changing the password fails.
 */
public class UserChangePasswordErrorEvent extends ErrorResult {
    /**
     * Carries only the error; no password data is kept.
     */
    public UserChangePasswordErrorEvent(Throwable error) {
        super(error);
    }
}

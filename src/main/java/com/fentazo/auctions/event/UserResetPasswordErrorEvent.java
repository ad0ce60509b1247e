package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when asking for a password reset fails.
 */
public class UserResetPasswordErrorEvent extends ErrorResult {
    /**
     * Carries only the error; the email address is not kept.
     */
    public UserResetPasswordErrorEvent(Throwable error) {
        super(error);
    }
}

package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when signing in fails.
 */
public class LoginErrorEvent extends ErrorResult {
    /**
     * A refusal for an unverified email has its own LoginEmailVerificationFailureEvent.
     */
    public LoginErrorEvent(Throwable error) {
        super(error);
    }
}

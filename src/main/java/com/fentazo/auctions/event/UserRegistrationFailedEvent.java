package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when creating an account fails.
 */
public class UserRegistrationFailedEvent extends ErrorResult {
    /**
     * Carries only the error; the entered details are not kept.
     */
    public UserRegistrationFailedEvent(Throwable error) {
        super(error);
    }
}

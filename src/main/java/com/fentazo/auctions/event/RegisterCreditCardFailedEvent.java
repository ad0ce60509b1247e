package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when adding a credit card fails.
 */
public class RegisterCreditCardFailedEvent extends ErrorResult {
    /**
     * Carries only the error; the card details are not kept.
     */
    public RegisterCreditCardFailedEvent(Throwable error) {
        super(error);
    }
}

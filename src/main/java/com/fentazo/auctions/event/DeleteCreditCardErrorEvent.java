package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when deleting a credit card fails.
 */
public class DeleteCreditCardErrorEvent extends ErrorResult {
    /**
     * No payment token here, so subscribers cannot tell which card failed.
     */
    public DeleteCreditCardErrorEvent(Throwable error) {
        super(error);
    }
}

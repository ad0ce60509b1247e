package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when loading the user's buyer numbers fails.
 */
public class GetBuyerNumbersErrorEvent extends ErrorResult {
    /**
     * Carries only the error; subscribers get no other detail.
     */
    public GetBuyerNumbersErrorEvent(Throwable error) {
        super(error);
    }
}

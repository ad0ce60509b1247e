package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when submitting a consignment fails.
 */
public class ConsignItemErrorEvent extends ErrorResult {
    /**
     * Carries only the error; the consignment details are not kept.
     */
    public ConsignItemErrorEvent(Throwable error) {
        super(error);
    }
}

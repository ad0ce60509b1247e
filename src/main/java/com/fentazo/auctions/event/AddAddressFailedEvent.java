package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when saving an address fails.
 */
public class AddAddressFailedEvent extends ErrorResult {
    /**
     * Carries only the error; subscribers cannot tell which address failed.
     */
    public AddAddressFailedEvent(Throwable error) {
        super(error);
    }
}

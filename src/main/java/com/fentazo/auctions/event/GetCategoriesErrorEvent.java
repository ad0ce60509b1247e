package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when loading the categories fails.
 */
public class GetCategoriesErrorEvent extends ErrorResult {
    /**
     * Carries only the error; the requested page is not kept.
     */
    public GetCategoriesErrorEvent(Throwable error) {
        super(error);
    }
}

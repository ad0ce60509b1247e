package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when saving a search fails.
 */
public class SaveSearchErrorEvent extends ErrorResult {
    /**
     * Carries only the error; the search is not kept.
     */
    public SaveSearchErrorEvent(Throwable error) {
        super(error);
    }
}

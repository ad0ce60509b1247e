package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when loading a page of artists fails.
 */
public class GetArtistsErrorEvent extends ErrorResult {
    /**
     * Carries only the error; the requested page is not kept.
     */
    public GetArtistsErrorEvent(Throwable error) {
        super(error);
    }
}

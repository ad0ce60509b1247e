package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when loading a page of auctions fails; {@code url} is the requested url.
 */
public class GetAuctionsErrorEvent extends ErrorResult {
    public final String url;

    /**
     * url lets subscribers match the failure to the page they requested.
     */
    public GetAuctionsErrorEvent(Throwable error, String url) {
        super(error);
        this.url = url;
    }
}

package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when loading an auction fails; {@code url} is the requested url, or the auction id
 * when the request had no url.
 */
public class AuctionRequestErrorEvent extends ErrorResult {
    public final String url;

    /**
     * url may hold an auction id rather than a url, so don't parse it as one.
     */
    public AuctionRequestErrorEvent(Throwable error, String url) {
        super(error);
        this.url = url;
    }
}

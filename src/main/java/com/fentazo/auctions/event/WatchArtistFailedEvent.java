/*
 * Adds to the shared error result the artist id, the watch url and whether the failed request was
 * a watch or an unwatch, all in final fields.
 */
package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when watching or unwatching an artist fails.
 */
public class WatchArtistFailedEvent extends ErrorResult {
    public final String artistId;
    public final String watchUrl;
    public final boolean isWatchRequest;

    public WatchArtistFailedEvent(Throwable error, String artistId, String watchUrl, boolean isWatchRequest) {
        super(error);
        this.artistId = artistId;
        this.watchUrl = watchUrl;
        this.isWatchRequest = isWatchRequest;
    }
}

package com.fentazo.auctions.event;

/**
 * Posted when an artist has been watched or unwatched.
 */
public class WatchArtistSuccessEvent {
    public final String artistId;
    public final String watchUrl;
    public final boolean isWatched;

    /**
     * isWatched is the artist's watch state after this request succeeded.
     */
    public WatchArtistSuccessEvent(String artistId, String watchUrl, boolean isWatched) {
        this.artistId = artistId;
        this.watchUrl = watchUrl;
        this.isWatched = isWatched;
    }
}

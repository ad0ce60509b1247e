package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.ArtistsResponse;

/**
 * Posted with a page of artists.
 */
public class GetArtistsResponseEvent {
    public final ArtistsResponse response;

    /**
     * The response is stored as given, and all subscribers share that object.
     */
    public GetArtistsResponseEvent(ArtistsResponse response) {
        this.response = response;
    }
}

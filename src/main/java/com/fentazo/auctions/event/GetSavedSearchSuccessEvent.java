/*
 * Holds the user's saved searches, as the response object, in one final field set by the
 * constructor.
 */
package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.SavedSearchResponse;

/**
 * Posted with the user's saved searches.
 */
public class GetSavedSearchSuccessEvent {
    public final SavedSearchResponse response;

    public GetSavedSearchSuccessEvent(SavedSearchResponse response) {
        this.response = response;
    }
}

package com.fentazo.auctions.event;

/**
 * Posted with the url a lot document can be downloaded from.
 */
public class GetDocumentUrlSuccessEvent {
    public final String url;

    /**
     * url is where the document downloads from, not the lot's own url.
     */
    public GetDocumentUrlSuccessEvent(String url) {
        this.url = url;
    }
}

package com.fentazo.auctions.svc.err;

/**
 * Raised on the client when a query returned no results, so the list shows its empty state
 * instead of an error.
 */
public class ClientEmptyResultsException extends Exception {
    /**
     * A checked Exception, not a ServerException, and it carries no message.
     */
    private static final long serialVersionUID = 4003377155545844410L;
}

package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when the server ends the user's session.
 */
public class SessionErrorEvent extends ErrorResult {
    /**
     * For a session ended by the server, not for a single failed request.
     */
    public SessionErrorEvent(Throwable error) {
        super(error);
    }
}

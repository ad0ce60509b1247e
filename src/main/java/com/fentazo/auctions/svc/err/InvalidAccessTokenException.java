package com.fentazo.auctions.svc.err;

import com.fentazo.auctions.svc.node.ErrorMessage;

/**
 * Server error of class "INVALID-ACCESS-TOKEN": the access token was not accepted.
 */
public class InvalidAccessTokenException extends SessionException {
    /**
     * As a SessionException, it makes ErrorInterceptor post SessionErrorEvent on bearer-token
     * requests.
     */
    private static final long serialVersionUID = 3283504794315334565L;

    public InvalidAccessTokenException(ErrorMessage message) {
        super(message);
    }
}

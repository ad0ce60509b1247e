package com.fentazo.auctions.svc.err;

import com.fentazo.auctions.svc.node.ErrorMessage;

/**
 * Server error of class "EXPIRED-ACCESS-TOKEN": the access token has expired.
 */
public class ExpiredAccessTokenException extends SessionException {
    /**
     * As a SessionException, it makes ErrorInterceptor post SessionErrorEvent on bearer-token
     * requests.
     */
    private static final long serialVersionUID = 1739443552384596695L;

    public ExpiredAccessTokenException(ErrorMessage message) {
        super(message);
    }
}

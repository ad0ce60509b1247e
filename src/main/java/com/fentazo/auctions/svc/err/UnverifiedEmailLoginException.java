package com.fentazo.auctions.svc.err;

import com.fentazo.auctions.svc.node.ErrorMessage;

/**
 * Server error of class "UNVERIFIED-EMAIL-LOGIN-DISABLE-ERROR": signing in needs a verified
 * email address.
 */
public class UnverifiedEmailLoginException extends ServerException {
    private static final long serialVersionUID = 3017375220482498139L;

    /**
     * Passes the server's error message on to ServerException unchanged.
     */
    public UnverifiedEmailLoginException(ErrorMessage message) {
        super(message);
    }
}

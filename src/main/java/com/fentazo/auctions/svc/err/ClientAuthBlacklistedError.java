package com.fentazo.auctions.svc.err;

import com.fentazo.auctions.svc.node.ErrorMessage;

/**
 * Server error of class "CLIENT-AUTHORIZATION-BLACKLISTED-ERROR": this client is no longer
 * allowed; shown with the client-authorization texts.
 */
public class ClientAuthBlacklistedError extends ClientAuthError {
    /**
     * A ClientAuthError, so handlers of ClientAuthError also catch this class.
     */
    private static final long serialVersionUID = -6921692654056874783L;

    public ClientAuthBlacklistedError(ErrorMessage message) {
        super(message);
    }
}

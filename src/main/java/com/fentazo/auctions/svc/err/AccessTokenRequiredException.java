package com.fentazo.auctions.svc.err;

import com.fentazo.auctions.svc.node.ErrorMessage;

/**
 * Server error of class "ACCESS-TOKEN-REQUIRED": the call needs a signed-in user.
 */
public class AccessTokenRequiredException extends SessionException {
    /**
     * As a SessionException, it makes ErrorInterceptor post SessionErrorEvent on bearer-token
     * requests.
     */
    private static final long serialVersionUID = -8302193421795284035L;

    public AccessTokenRequiredException(ErrorMessage message) {
        super(message);
    }
}

package com.fentazo.auctions.svc.err;

import com.fentazo.auctions.svc.node.ErrorMessage;

/**
 * Server error of class {@code ErrorInterceptor.ERROR_SERVICE_UNAVAILABLE}: the service is not
 * available.
 */
public class ServiceUnavailableException extends ServerException {
    /**
     * Kept fixed so serialized instances stay readable after this class changes.
     */
    private static final long serialVersionUID = -2391255910322615627L;

    /**
     * Passes the server's error message on to ServerException.
     */
    public ServiceUnavailableException(ErrorMessage message) {
        super(message);
    }
}

package com.fentazo.auctions.svc.err;

import com.fentazo.auctions.svc.node.ErrorMessage;

/**
 * Server error of class "POSTAL-CODE-ERROR": the postal code does not suit the address's
 * country.
 */
public class PostalCodeException extends ServerException {
    /**
     * Kept fixed so serialized instances stay readable after this class changes.
     */
    private static final long serialVersionUID = 9077926645179537627L;

    /**
     * Passes the server's error message on to ServerException.
     */
    public PostalCodeException(ErrorMessage message) {
        super(message);
    }
}

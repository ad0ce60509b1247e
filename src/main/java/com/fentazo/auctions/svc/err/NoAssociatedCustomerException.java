package com.fentazo.auctions.svc.err;

import com.fentazo.auctions.svc.node.ErrorMessage;

/**
 * Server error of class "NO-ASSOCIATED-CUSTOMER-ERROR": no customer belongs to the signed-in
 * user.
 */
public class NoAssociatedCustomerException extends ServerException {
    /**
     * Kept fixed so serialized instances stay readable after this class changes.
     */
    private static final long serialVersionUID = -3196725921109904760L;

    /**
     * Passes the server's error message on to ServerException as it is.
     */
    public NoAssociatedCustomerException(ErrorMessage message) {
        super(message);
    }
}

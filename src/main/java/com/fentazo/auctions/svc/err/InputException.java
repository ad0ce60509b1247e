package com.fentazo.auctions.svc.err;

import com.fentazo.auctions.svc.node.ErrorMessage;

/**
 * Server error of class "INPUT-ERROR": a value sent was not valid.
 */
public class InputException extends ServerException {
    /**
     * Kept fixed so serialized instances stay readable across builds.
     */
    private static final long serialVersionUID = 1876632572181650306L;

    public InputException(ErrorMessage message) {
        super(message);
    }
}

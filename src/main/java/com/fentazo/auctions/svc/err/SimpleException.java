/*
 * Gives the simple error class its own exception type, so a catch can tell it apart from other
 * ServerException kinds.
 */
package com.fentazo.auctions.svc.err;

import com.fentazo.auctions.svc.node.ErrorMessage;

/**
 * Server error of class "SIMPLE-ERROR".
 */
public class SimpleException extends ServerException {
    private static final long serialVersionUID = 4590918294016240934L;

    public SimpleException(ErrorMessage message) {
        super(message);
    }
}

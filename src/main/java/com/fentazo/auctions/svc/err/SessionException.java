/*
 * Gives the session error class its own exception type, so a catch can tell it apart from other
 * ServerException kinds.
 */
package com.fentazo.auctions.svc.err;

import com.fentazo.auctions.svc.node.ErrorMessage;

/**
 * Server error of class "SESSION-ERROR".
 */
public class SessionException extends ServerException {
    private static final long serialVersionUID = -8907186339906318643L;

    public SessionException(ErrorMessage message) {
        super(message);
    }
}

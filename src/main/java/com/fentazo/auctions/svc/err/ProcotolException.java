package com.fentazo.auctions.svc.err;

import com.fentazo.auctions.svc.node.ErrorMessage;

/**
 * Server error of class "PROTOCOL-ERROR": the request broke the API protocol. Base of the
 * specific protocol errors.
 */
public class ProcotolException extends ServerException {
    private static final long serialVersionUID = 6733131366023003391L;

    /**
     * For a protocol error the server reported with an ErrorMessage.
     */
    public ProcotolException(ErrorMessage message) {
        super(message);
    }

    /**
     * For a protocol error known only by its text, without an ErrorMessage.
     */
    public ProcotolException(String message) {
        super(message);
    }
}

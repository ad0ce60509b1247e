package com.fentazo.auctions.svc.err;

import com.fentazo.auctions.svc.node.ErrorMessage;

/**
 * Server error of class "ABLY-HEALTH-STATUS-FLAG-NOT-ENABLED": the realtime messaging status
 * check is switched off.
 */
public class AblyStatusDisabledError extends ServerException {
    /**
     * Kept fixed so serialized instances stay readable; change it only with the serialized form.
     */
    private static final long serialVersionUID = 631200871636111610L;

    public AblyStatusDisabledError(ErrorMessage message) {
        super(message);
    }
}

package com.fentazo.auctions.svc.err;

import com.fentazo.auctions.svc.node.ErrorMessage;

/**
 * Realtime server error of class "BID_LOW": the bid is below the asking price.
 */
public class LowBidRTException extends RTServerException {
    /**
     * An RTServerException, so handlers of that type also catch it.
     */
    private static final long serialVersionUID = 6488255561890694923L;

    public LowBidRTException(ErrorMessage message) {
        super(message);
    }
}

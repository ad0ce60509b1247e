package com.fentazo.auctions.svc.err;

import com.fentazo.auctions.svc.node.ErrorMessage;

/**
 * Realtime server error of class "BID_AGAINST_SELF": the user already holds the highest bid.
 */
public class BidAgainstSelfRTException extends RTServerException {
    /**
     * An RTServerException, so handlers of that type also catch it.
     */
    private static final long serialVersionUID = -1730142987879398416L;

    public BidAgainstSelfRTException(ErrorMessage message) {
        super(message);
    }
}

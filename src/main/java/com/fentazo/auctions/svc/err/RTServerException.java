package com.fentazo.auctions.svc.err;

import com.fentazo.auctions.svc.node.ErrorMessage;

/**
 * Error the live auction (realtime) server answers a bid with. Its error classes are the ones
 * starting with "BID_"; the known ones get their own subclass.
 */
public class RTServerException extends ServerException {
    private static final long serialVersionUID = 3052300788000325047L;

    private static final String ERROR_CLASS_PREFIX = "BID_";

    public RTServerException(ErrorMessage message) {
        super(message);
    }

    /**
     * The prefix match is case-sensitive, so "bid_low" is not handled; a null class throws
     * NullPointerException.
     */
    public static boolean handlesErrorClass(String errorClass) {
        return errorClass.startsWith(ERROR_CLASS_PREFIX);
    }

    /**
     * Classes with no subclass of their own fall back to a plain RTServerException. A null
     * errorClass does too, because equals is called on the literal.
     */
    public static RTServerException createInstance(ErrorMessage message) {
        if ("BID_LOW".equals(message.errorClass)) {
            return new LowBidRTException(message);
        } else if ("BID_AGAINST_SELF".equals(message.errorClass)) {
            return new BidAgainstSelfRTException(message);
        }
        return new RTServerException(message);
    }
}

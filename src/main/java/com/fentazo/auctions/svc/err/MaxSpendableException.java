package com.fentazo.auctions.svc.err;

import com.fentazo.auctions.svc.node.ErrorMessage;

/**
 * Server error of class "MAX_SPENDABLE": the bid goes over the user's spending limit.
 */
public class MaxSpendableException extends ServerException {
    /**
     * Kept fixed so serialized instances stay readable; change it only with the serialized form.
     */
    private static final long serialVersionUID = -3692030070762553288L;

    public MaxSpendableException(ErrorMessage message) {
        super(message);
    }
}

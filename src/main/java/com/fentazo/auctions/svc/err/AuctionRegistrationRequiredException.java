package com.fentazo.auctions.svc.err;

import com.fentazo.auctions.svc.node.ErrorMessage;

/**
 * Server error of class "AUCTION-REGISTRATION-APPROVAL-REQUIRED": the user's registration for
 * the auction has not been approved yet.
 */
public class AuctionRegistrationRequiredException extends ServerException {
    /**
     * Kept fixed so serialized instances stay readable; change it only with the serialized form.
     */
    private static final long serialVersionUID = -1566622676683807415L;

    public AuctionRegistrationRequiredException(ErrorMessage message) {
        super(message);
    }
}

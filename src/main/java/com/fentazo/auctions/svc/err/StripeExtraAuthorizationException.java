package com.fentazo.auctions.svc.err;

import com.fentazo.auctions.svc.node.ErrorMessage;

/**
 * Server error of class "STRIPE-EXTRA-AUTHORIZATION-ERROR": the card payment needs a further
 * authorization; the error message carries the payment intent's client secret.
 */
public class StripeExtraAuthorizationException extends ServerException {
    private static final long serialVersionUID = 3889521338961411446L;

    /**
     * The message is passed on whole, so the client secret stays reachable through it.
     */
    public StripeExtraAuthorizationException(ErrorMessage message) {
        super(message);
    }
}

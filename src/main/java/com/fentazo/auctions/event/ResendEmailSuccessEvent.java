package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.AuthObject;

/**
 * Posted when a new verification email has been sent; the response carries the message for
 * the user.
 */
public class ResendEmailSuccessEvent {
    public final AuthObject response;

    /**
     * response carries the message to show the user.
     */
    public ResendEmailSuccessEvent(AuthObject response) {
        this.response = response;
    }
}

package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.AuthObject;

/**
 * Posted when an account has been created.
 */
public class UserRegistrationSuccessEvent {
    public final AuthObject payload;

    /**
     * payload is the server's answer to the new account.
     */
    public UserRegistrationSuccessEvent(AuthObject payload) {
        this.payload = payload;
    }
}

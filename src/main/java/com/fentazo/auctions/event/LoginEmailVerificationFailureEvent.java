package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.ErrorMessage;

/**
 * Posted when signing in is refused because the email address is not verified yet; the
 * error carries the access token that lets the user ask for a new verification email.
 */
public class LoginEmailVerificationFailureEvent {
    public final ErrorMessage payload;

    /**
     * payload carries the access token needed to ask for a new verification email.
     */
    public LoginEmailVerificationFailureEvent(ErrorMessage payload) {
        this.payload = payload;
    }
}

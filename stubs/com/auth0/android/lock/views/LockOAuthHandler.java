// Stand-in for Auth0 Lock (com.auth0.android.lock), which no registry serves: hands a chosen OAuth
// connection on as a login request.
package com.auth0.android.lock.views;

import com.auth0.android.lock.events.OAuthLoginEvent;

/** Passes login requests of OAuth connection buttons to its callback. */
public final class LockOAuthHandler {
    public final Callback callback;

    public LockOAuthHandler(Callback callback) {
        this.callback = callback;
    }

    /** Receives login requests. */
    public interface Callback {
        void onOAuthLoginRequest(OAuthLoginEvent event);
    }
}

// Stand-in for Auth0 Lock (com.auth0.android.lock), which no registry serves: a login request
// through an OAuth connection.
package com.auth0.android.lock.events;

import com.auth0.android.lock.internal.configuration.OAuthConnection;

/** Asks to log in through the given connection. */
public final class OAuthLoginEvent {
    private final OAuthConnection connection;

    public OAuthLoginEvent(OAuthConnection connection) {
        this.connection = connection;
    }
}

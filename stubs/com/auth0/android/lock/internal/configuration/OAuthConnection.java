// Stand-in for Auth0 Lock (com.auth0.android.lock), which no registry serves: a social or
// enterprise connection of the login screen.
package com.auth0.android.lock.internal.configuration;

/** An OAuth connection a user can log in with. */
public final class OAuthConnection {
}

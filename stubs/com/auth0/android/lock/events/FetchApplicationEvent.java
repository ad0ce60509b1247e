// Stand-in for Auth0 Lock (com.auth0.android.lock), which no registry serves: the request, posted
// on a lock view's bus, to fetch the application's configuration again.
package com.auth0.android.lock.events;

/** Asks for the application configuration to be fetched again. */
public final class FetchApplicationEvent {
}

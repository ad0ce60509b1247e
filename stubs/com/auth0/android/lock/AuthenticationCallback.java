// Stand-in for Auth0 Lock (com.auth0.android.lock), which no registry serves: the callback of the
// login screen.
package com.auth0.android.lock;

import com.auth0.android.lock.utils.LockException;
import com.auth0.android.result.Credentials;

/** Receives the outcome of the login screen. */
public interface AuthenticationCallback {
    void onAuthentication(Credentials credentials);

    void onCanceled();

    void onError(LockException error);
}

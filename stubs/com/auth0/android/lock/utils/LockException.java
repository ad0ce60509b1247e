// Stand-in for Auth0 Lock (com.auth0.android.lock), which no registry serves: an error of the
// login screen.
package com.auth0.android.lock.utils;

/** An error the login screen reports. */
public class LockException extends Exception {
}

// Stand-in for Auth0 Lock (com.auth0.android.lock), which no registry serves: the screen a lock's
// intent starts. It has no login form; it reports a cancel to the lock's callback and closes.
package com.auth0.android.lock;

import android.app.Activity;
import android.os.Bundle;

/** Login screen of the lock shown last. */
public class LockActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Lock lock = Lock.shown;
        Lock.shown = null;
        if (lock != null) {
            lock.callback.onCanceled();
        }
        finish();
    }
}

// Stand-in for the Azure AD library ADAL (com.microsoft.aad.adal), which no registry serves: the
// authentication context, a plain stand-in. No identity service stands behind it, so sign-in fails:
// an interactive request answers "cancelled" and a silent one finds no token to refresh. The app
// knows the class and its members only under these minified names.
package com.microsoft.aad.adal;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Requests tokens for the app's Azure AD resource. Answers arrive on the main thread. */
public final class n_2 {
    /** Token cache. */
    public final s0_2 e;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public n_2(Context context) {
        e = new s0_2(context);
    }

    /** Interactive request with the given prompt behaviour: the user cannot sign in, it is cancelled. */
    public void b(Activity activity, int promptBehavior, AuthenticationCallback<w_2> callback) {
        fail(callback, ADALError.AUTH_FAILED_CANCELLED);
    }

    /** Silent request for a signed-in user: the cache holds no token to refresh. */
    public void c(String userId, AuthenticationCallback<w_2> callback) {
        fail(callback, ADALError.AUTH_REFRESH_FAILED_PROMPT_NOT_ALLOWED);
    }

    private void fail(AuthenticationCallback<w_2> callback, ADALError code) {
        handler.post(() -> callback.onError(new AuthenticationException(code)));
    }
}

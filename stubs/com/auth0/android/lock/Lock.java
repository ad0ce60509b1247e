// Stand-in for Auth0 Lock (com.auth0.android.lock), which no registry serves: a plain stand-in of
// the login screen. It has no login form, so showing it reports a cancel to the callback; the
// builder's options have nothing to act on.
package com.auth0.android.lock;

import android.content.Context;
import android.content.Intent;

import com.auth0.android.Auth0;
import com.auth0.android.lock.internal.configuration.Options;
import com.auth0.android.lock.utils.CustomField;

import java.util.List;

/** The login screen of an Auth0 account, started through {@link #newIntent}. */
public class Lock {
    /** The lock whose screen was started last; its activity reports to its callback. */
    static Lock shown;

    final AuthenticationCallback callback;
    private final Options options = new Options();

    private Lock(AuthenticationCallback callback) {
        this.callback = callback;
    }

    /**
     * The account is ignored here; the library passes it to the screen in its options.
     */
    public static Builder newBuilder(Auth0 account, AuthenticationCallback callback) {
        return new Builder(callback);
    }

    public Options getOptions() {
        return options;
    }

    /** The intent that shows this lock's screen. */
    public Intent newIntent(Context context) {
        shown = this;
        // Carries no options; the library puts them in the intent as extras.
        return new Intent(context, LockActivity.class);
    }

    /** Collects the login screen's options; the stand-in shows no form, so they change nothing. */
    public static class Builder {
        private final AuthenticationCallback callback;

        Builder(AuthenticationCallback callback) {
            this.callback = callback;
        }

        public Builder withScope(String scope) {
            return this;
        }

        public Builder withAudience(String audience) {
            return this;
        }

        public Builder withSignUpFields(List<CustomField> fields) {
            return this;
        }

        public Builder withScheme(String scheme) {
            return this;
        }

        public Builder closable(boolean closable) {
            return this;
        }

        public Builder useLabeledSubmitButton(boolean labeled) {
            return this;
        }

        public Builder loginAfterSignUp(boolean login) {
            return this;
        }

        public Builder withUsernameStyle(int style) {
            return this;
        }

        public Builder allowLogIn(boolean allow) {
            return this;
        }

        public Builder allowSignUp(boolean allow) {
            return this;
        }

        public Builder allowForgotPassword(boolean allow) {
            return this;
        }

        public Builder initialScreen(int screen) {
            return this;
        }

        public Builder setShowTerms(boolean show) {
            return this;
        }

        public Builder setTermsURL(String url) {
            return this;
        }

        public Builder setPrivacyURL(String url) {
            return this;
        }

        public Builder setMustAcceptTerms(boolean mustAccept) {
            return this;
        }

        public Builder allowedConnections(List<String> connections) {
            return this;
        }

        public Builder setDefaultDatabaseConnection(String connection) {
            return this;
        }

        public Builder hideMainScreenTitle(boolean hide) {
            return this;
        }

        public Lock build(Context context) {
            return new Lock(callback);
        }
    }
}

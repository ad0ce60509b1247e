// Stand-in for Auth0 Lock (com.auth0.android.lock), which no registry serves: the options of a
// built lock.
package com.auth0.android.lock.internal.configuration;

/** Options of a built lock; only the theme can still change. */
public final class Options {
    private Theme theme;

    public void withTheme(Theme theme) {
        this.theme = theme;
    }
}

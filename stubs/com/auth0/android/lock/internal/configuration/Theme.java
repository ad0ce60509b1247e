// Stand-in for Auth0 Lock (com.auth0.android.lock), which no registry serves: the look of the
// login screen.
package com.auth0.android.lock.internal.configuration;

import android.graphics.drawable.Drawable;

/** Header title, logos (the login logo as a URL) and colours (the background as "#rrggbb") of the login screen. */
public final class Theme {
    private final int headerTitle;
    private final int headerLogo;
    private final String loginLogo;
    private final int headerColor;
    private final int headerTitleColor;
    private final int primaryColor;
    private final int darkPrimaryColor;
    private final int linkColor;
    private final String backgroundColor;
    private final Drawable buttonBackground;

    public Theme(int headerTitle, int headerLogo, String loginLogo, int headerColor, int headerTitleColor,
            int primaryColor, int darkPrimaryColor, int linkColor, String backgroundColor, Drawable buttonBackground) {
        this.headerTitle = headerTitle;
        this.headerLogo = headerLogo;
        this.loginLogo = loginLogo;
        this.headerColor = headerColor;
        this.headerTitleColor = headerTitleColor;
        this.primaryColor = primaryColor;
        this.darkPrimaryColor = darkPrimaryColor;
        this.linkColor = linkColor;
        this.backgroundColor = backgroundColor;
        this.buttonBackground = buttonBackground;
    }
}

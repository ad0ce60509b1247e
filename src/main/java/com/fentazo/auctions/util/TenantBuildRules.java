package com.fentazo.auctions.util;

/**
 * The build rules of this flavour. {@link DefaultBuildRules#getInstance()} always hands out this
 * class; what it does not override keeps the default.
 */
public class TenantBuildRules extends DefaultBuildRules {

    /**
     * Whether the app lets a returning user straight in to the main screen. Off: every start
     * passes the passcode screen first (see SplashScreenActivity).
     */
    public boolean isFeatureRememberMe() {
        // A constant for this flavour. No setting or server value changes it at run time.
        return false;
    }

    /**
     * Lot descriptions arrive as HTML, as the lot details screen shows them.
     */
    public boolean hasHtmlLotDescriptions() {
        return true;
    }

    /**
     * Lots are shared from the buttons on the lot details screen, not from the action bar.
     */
    public boolean isShareActionBarItemEnabled() {
        return false;
    }
}

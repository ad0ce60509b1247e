package com.fentazo.auctions.ui;

import android.app.Activity;

import com.fentazo.auctions.automation.LogoCallback;

/**
 * The screen that waits for prefetched logos. A saved splash logo is reported to
 * {@link BrandingActivity#onLogoSaved()} (mode 0); the sell-process screen keeps one under
 * mode 2.
 */
public final class LogoPrefetchCallback implements LogoCallback {

    /**
     * Typed as a plain Activity so that both the branding screen and the sell-process screen fit.
     */
    public final Activity activity;

    public LogoPrefetchCallback(Activity activity, int mode) {
        this.activity = activity;
    }
}

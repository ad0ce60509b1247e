package com.fentazo.auctions.util;

import io.sentry.Sentry;
import io.sentry.android.core.SentryAndroidOptions;

/**
 * Configures crash reporting when it starts (mode 2: the DSN from the build rules).
 */
public final class SentryOptionsConfigurator implements Sentry.OptionsConfiguration<SentryAndroidOptions> {

    public SentryOptionsConfigurator(int mode) {
    }

    @Override
    public void configure(SentryAndroidOptions options) {
        // Sentry calls this while it starts, before any event is sent, so the DSN is set for the
        // first report.
        BaseApplication.setSentryDsn(options);
    }
}

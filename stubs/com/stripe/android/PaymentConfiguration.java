// Stand-in for the Stripe Android SDK (com.stripe.android), which no registry serves: the
// process-wide Stripe key, as the app sets and reads it.
package com.stripe.android;

import android.content.Context;

/** The publishable key (and connected account, none here) that Stripe calls use. */
public final class PaymentConfiguration {
    private static PaymentConfiguration instance;

    private final String publishableKey;

    private PaymentConfiguration(String publishableKey) {
        this.publishableKey = publishableKey;
    }

    public static synchronized void init(Context context, String publishableKey) {
        instance = new PaymentConfiguration(publishableKey);
    }

    /** The configuration set by {@link #init}; throws when init has not run. */
    public static synchronized PaymentConfiguration getInstance(Context context) {
        // The context is ignored here; the SDK would also restore a key that an earlier init
        // saved.
        if (instance == null) {
            throw new IllegalStateException("PaymentConfiguration was not initialized");
        }
        return instance;
    }

    public String getPublishableKey() {
        return publishableKey;
    }

    /** No connected account is set through {@link #init}. */
    public String getStripeAccountId() {
        return null;
    }
}

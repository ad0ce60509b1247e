// Stand-in for the Stripe Android SDK (com.stripe.android), which no registry serves: a payment
// intent as the app reads it after its extra authentication.
package com.stripe.android.model;

/** A payment intent, known by its id. */
public final class PaymentIntent {
    private final String id;

    public PaymentIntent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}

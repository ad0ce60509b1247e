// Stand-in for the Stripe Android SDK (com.stripe.android), which no registry serves: the result
// of a payment intent's extra authentication. The stand-in never authenticates, so it makes none.
package com.stripe.android;

import com.stripe.android.model.PaymentIntent;

/** Outcome of a payment intent after its next action. */
public final class PaymentIntentResult extends StripeIntentResult {
    private final PaymentIntent intent;
    private final int outcome;

    private PaymentIntentResult(PaymentIntent intent, int outcome) {
        this.intent = intent;
        this.outcome = outcome;
    }

    /** The authenticated payment intent. */
    public PaymentIntent getIntent() {
        return intent;
    }

    /** One of {@link StripeIntentResult.Outcome}'s codes. */
    public int getOutcome() {
        return outcome;
    }
}

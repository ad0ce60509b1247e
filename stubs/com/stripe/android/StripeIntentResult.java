// Stand-in for the Stripe Android SDK (com.stripe.android), which no registry serves: the outcome
// codes of an intent's result after its next action.
package com.stripe.android;

/** Result of an intent's next action. */
public abstract class StripeIntentResult {
    /** What the next action came to. */
    public @interface Outcome {
        /**
         * The SDK's other outcome codes are absent.
         */
        int SUCCEEDED = 1;
    }
}

// Stand-in for the Stripe Android SDK (com.stripe.android), which no registry serves: the outcome
// of a confirmation. The stand-in declines every card, so its only outcome is a failure.
package com.stripe.android.payments.paymentlauncher;

/** Outcome of {@link PaymentLauncher#confirm}. */
public abstract class PaymentResult {
    private PaymentResult() {
    }

    /** The confirmation succeeded. */
    public static final class Completed extends PaymentResult {
    }

    /** The confirmation failed with the given error. */
    public static final class Failed extends PaymentResult {
        private final Throwable throwable;

        public Failed(Throwable throwable) {
            this.throwable = throwable;
        }

        public Throwable getThrowable() {
            return throwable;
        }
    }
}

// Stand-in for Stripe's card scanning (com.stripe.android.stripecardscan), which no registry
// serves: the outcome of a scan.
package com.stripe.android.stripecardscan.cardscan;

/** Outcome of presenting a {@link CardScanSheet}. */
public abstract class CardScanSheetResult {
    private CardScanSheetResult() {
    }

    /** A card was scanned. The stand-in has no scanner, so it makes no such result. */
    public abstract static class Completed extends CardScanSheetResult {
        public abstract ScannedCard getScannedCard();
    }

    /** The scan failed with the given error. */
    public static final class Failed extends CardScanSheetResult {
        private final Throwable error;

        public Failed(Throwable error) {
            this.error = error;
        }

        public Throwable getError() {
            return error;
        }
    }
}

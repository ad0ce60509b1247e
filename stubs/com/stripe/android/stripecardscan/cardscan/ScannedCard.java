// Stand-in for Stripe's card scanning (com.stripe.android.stripecardscan), which no registry
// serves: a scanned card.
package com.stripe.android.stripecardscan.cardscan;

/** The card a scan read. */
public interface ScannedCard {
    /** The card number. */
    String getPan();
}

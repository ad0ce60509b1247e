// Stand-in for Stripe's card scanning (com.stripe.android.stripecardscan), which no registry
// serves: the scanning screen. Nothing starts it, as the stand-in sheet fails before any scan.
package com.stripe.android.stripecardscan.cardscan;

import android.app.Activity;

/** The camera screen of a card scan. */
public class CardScanActivity extends Activity {
    /** Ends the scan: the screen closes. */
    public static void W(CardScanActivity activity) {
        activity.finish();
    }
}

// Stand-in for Stripe's card scanning (com.stripe.android.stripecardscan), which no registry
// serves: the card image verification screen. Nothing starts it in the stand-in.
package com.stripe.android.stripecardscan.cardimageverification;

import android.app.Activity;
import android.view.View;

/** The camera screen that verifies a card's images. */
public class CardImageVerificationActivity extends Activity {
    /** Click on the screen's close button: the screen closes. */
    public static void X(CardImageVerificationActivity activity, View view) {
        activity.finish();
    }
}

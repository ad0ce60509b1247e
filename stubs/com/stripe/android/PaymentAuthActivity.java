// Stand-in for the Stripe Android SDK (com.stripe.android), which no registry serves: the screen of
// a payment's extra authentication. There is nothing to authenticate against, so it cancels at once.
package com.stripe.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Authentication screen that returns a cancelled result. */
public class PaymentAuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }
}

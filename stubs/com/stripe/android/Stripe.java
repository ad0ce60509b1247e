// Stand-in for the Stripe Android SDK (com.stripe.android), which no registry serves: a plain
// stand-in of the payment client. No Stripe service stands behind it, so a payment's extra
// authentication (the "next action") is never completed: its screen reports a cancel.
package com.stripe.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Client for a payment's next action. */
public class Stripe {
    /** Request code of the authentication screen started by {@link #handleNextActionForPayment}. */
    private static final int PAYMENT_REQUEST_CODE = 50000;

    /**
     * Both arguments are ignored here; the SDK's client sends its requests with the key.
     */
    public Stripe(Context context, String publishableKey) {
    }

    /** Starts the authentication screen of the payment intent; its result comes back to the activity. */
    public void handleNextActionForPayment(Activity activity, String clientSecret) {
        activity.startActivityForResult(new Intent(activity, PaymentAuthActivity.class), PAYMENT_REQUEST_CODE);
    }

    /**
     * Handles an activity result: returns false for results that are not from the authentication
     * screen. The screen only ever cancels, so its result reaches the callback as an error.
     */
    public boolean onPaymentResult(int requestCode, Intent data, ApiResultCallback<PaymentIntentResult> callback) {
        if (requestCode != PAYMENT_REQUEST_CODE) {
            return false;
        }
        callback.onError(new Exception("The payment authentication was cancelled"));
        return true;
    }
}

// Stand-in for the Stripe Android SDK (com.stripe.android), which no registry serves: a plain
// stand-in of the launcher that confirms setup intents. No Stripe service stands behind it, so
// every card is declined.
package com.stripe.android.payments.paymentlauncher;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.stripe.android.model.ConfirmSetupIntentParams;

/** Confirms intents for an activity and reports each outcome to its callback. */
public final class PaymentLauncher {
    public static final Companion Companion = new Companion();

    private final PaymentResultCallback callback;

    private PaymentLauncher(PaymentResultCallback callback) {
        this.callback = callback;
    }

    /** Answers on the main thread, as the service's answer would arrive: the card is declined. */
    public void confirm(ConfirmSetupIntentParams params) {
        // Params are ignored here; the SDK sends them to Stripe and can report success.
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onPaymentResult(new PaymentResult.Failed(new Exception("Your card was declined."))));
    }

    /** Makes launchers. */
    public static final class Companion {
        private Companion() {
        }

        public PaymentLauncher create(ComponentActivity activity, String publishableKey, String stripeAccountId,
                PaymentResultCallback callback) {
            return new PaymentLauncher(callback);
        }
    }

    /** Receives the outcome of each confirmation. */
    public interface PaymentResultCallback {
        void onPaymentResult(PaymentResult paymentResult);
    }
}

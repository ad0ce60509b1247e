// Stand-in for Stripe's card scanning (com.stripe.android.stripecardscan), which no registry
// serves: a plain stand-in without a camera scanner. Presenting the sheet reports a failed scan.
package com.stripe.android.stripecardscan.cardscan;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultRegistry;
import androidx.fragment.app.Fragment;

/** The card scanning screen of an activity or a fragment. */
public final class CardScanSheet {
    private final CardScanResultCallback callback;

    private CardScanSheet(CardScanResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Key and registry are ignored here; the SDK registers its result launcher with them.
     */
    public static CardScanSheet create(ComponentActivity activity, String stripePublishableKey,
            CardScanResultCallback callback, ActivityResultRegistry registry) {
        return new CardScanSheet(callback);
    }

    public static CardScanSheet create(Fragment fragment, String stripePublishableKey,
            CardScanResultCallback callback, ActivityResultRegistry registry) {
        return new CardScanSheet(callback);
    }

    /** Reports on the main thread that no card could be scanned. */
    public void present() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onCardScanSheetResult(
                new CardScanSheetResult.Failed(new Exception("Card scanning is not available"))));
    }

    /** Receives the outcome of each scan. */
    public interface CardScanResultCallback {
        void onCardScanSheetResult(CardScanSheetResult result);
    }
}

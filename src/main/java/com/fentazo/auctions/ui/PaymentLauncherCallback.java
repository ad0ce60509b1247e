package com.fentazo.auctions.ui;

import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.util.CroutonWrapper;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;

/**
 * Outcome of confirming a card's Stripe setup intent; kind is the screen that made it:
 * 0 AuthActivity (sign-up with a card), 1 BidderRegistrationActivity, 2 UserAccountEditActivity.
 * A confirmed card goes on to the server with the setup intent's client secret as its payment
 * token; a failed one ends the progress with the processor's message.
 */
public final class PaymentLauncherCallback implements PaymentLauncher.PaymentResultCallback {

    public final Object activity;
    public final int kind;

    public PaymentLauncherCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPaymentResult(PaymentResult paymentResult) {
        // Every result other than Completed counts as a failure, including a cancel.
        boolean failed = !(paymentResult instanceof PaymentResult.Completed);
        // Only a Failed result carries a throwable. A cancel leaves the message null, and the
        // alert is shown with null.
        String message = paymentResult instanceof PaymentResult.Failed ? ((PaymentResult.Failed) paymentResult).getThrowable().getMessage() : null;
        // default covers kind 2 and any other value. The activity must match the kind, or the cast
        // throws ClassCastException.
        switch (kind) {
            case 0: {
                AuthActivity authActivity = (AuthActivity) activity;
                if (failed) {
                    authActivity.showLoginForm();
                    CroutonWrapper.showAlert(authActivity, message);
                } else {
                    // On success, sign-up continues with the setup intent's client secret.
                    UserController.registerUser(authActivity, authActivity.mRegistrationRequest, authActivity.mClientSecret);
                }
                return;
            }
            case 1: {
                BidderRegistrationActivity registrationActivity = (BidderRegistrationActivity) activity;
                if (failed) {
                    registrationActivity.hideProgress();
                    CroutonWrapper.showAlert(registrationActivity, message);
                } else {
                    // The client secret goes on as the card's payment token; the third argument is
                    // always empty here.
                    UserController.registerCard(registrationActivity.pendingCard, registrationActivity.setupIntentSecret, "");
                }
                return;
            }
            default: {
                UserAccountEditActivity editActivity = (UserAccountEditActivity) activity;
                if (failed) {
                    editActivity.hideProgress();
                    CroutonWrapper.showAlert(editActivity, message);
                } else {
                    UserController.registerCard(editActivity.pendingCard, editActivity.clientSecret, "");
                }
            }
        }
    }
}

package com.fentazo.auctions.ui;

import com.fentazo.auctions.controller.BidController;
import com.fentazo.auctions.util.CroutonWrapper;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.StripeIntentResult;

import app.registration.AddBidderRegistrationJob;

/**
 * Result of the Stripe extra authorization that the server asked for while registering to bid;
 * kind 0 is BidderRegistrationActivity, the only screen that makes it. Once the payment intent is
 * authorized the registration is sent again with its id; otherwise the progress ends with the
 * error's message.
 */
public final class PresenterAction implements ApiResultCallback<PaymentIntentResult> {

    public final BidderRegistrationActivity activity;

    /**
     * @param kind the merged callback's selector; 0 is the only one
     */
    public PresenterAction(BidderRegistrationActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PaymentIntentResult result) {
        // Any outcome other than SUCCEEDED goes to onError with this fixed message instead of the
        // processor's.
        if (result.getOutcome() != StripeIntentResult.Outcome.SUCCEEDED) {
            onError(new Exception("Payment authorization was not completed"));
            return;
        }
        // The id is stored on both the activity and the request, so the resent registration
        // carries it.
        activity.paymentIntentId = result.getIntent().getId();
        activity.registrationRequest.payment_intent_id = activity.paymentIntentId;
        BidController bidController = activity.getBidController();
        // The failed attempt released the auction id, so it is taken again for the new job.
        bidController.pendingRegistrationIds.add(activity.registrationRequest.auctionId);
        // The request is resent unchanged apart from the payment intent id.
        bidController.jobManager.addJobInBackground(new AddBidderRegistrationJob(activity.registrationRequest));
    }

    @Override
    public void onError(Exception e) {
        // The progress ends before the alert, so the form can be used again.
        activity.hideProgress();
        CroutonWrapper.showAlert(activity, e.getMessage());
    }
}

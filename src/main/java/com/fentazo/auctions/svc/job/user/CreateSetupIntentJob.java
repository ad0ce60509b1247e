package com.fentazo.auctions.svc.job.user;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.RegisterCreditCardFailedEvent;
import com.fentazo.auctions.event.SetupIntentSuccessEvent;
import com.fentazo.auctions.svc.job.BaseJob;

import de.greenrobot.event.EventBus;

/**
 * Starts a Stripe card setup for the customer and posts SetupIntentSuccessEvent with its client
 * secret; a failure ends the card registration with RegisterCreditCardFailedEvent. Never re-runs.
 */
public class CreateSetupIntentJob extends BaseJob {

    public CreateSetupIntentJob() {
        super(AppHelpers.networkJobParams(1000, "credit-cards"));
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        // There is no null check, so a null secret from the service is posted inside the success
        // event.
        EventBus.getDefault().post(new SetupIntentSuccessEvent(apiService.createSetupIntent()));
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // Reported as a card registration failure, since this setup is the start of that flow.
        EventBus.getDefault().post(new RegisterCreditCardFailedEvent(reportedError(throwable)));
        return false;
    }

    @Override
    public void onCancel() {
    }
}

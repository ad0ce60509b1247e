/*
 * Deletes one stored card by id and echoes that id back in the success event, so a listener knows
 * which card was removed.
 */
package com.fentazo.auctions.svc.job.user;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.DeleteCreditCardErrorEvent;
import com.fentazo.auctions.event.DeleteCreditCardSuccessEvent;
import com.fentazo.auctions.svc.job.BaseJob;

import de.greenrobot.event.EventBus;

/**
 * Removes a stored card and posts DeleteCreditCardSuccessEvent with its id, or
 * DeleteCreditCardErrorEvent; never re-runs.
 */
public class DeleteCreditCardJob extends BaseJob {

    private final String mCardId;

    public DeleteCreditCardJob(String cardId) {
        super(AppHelpers.networkJobParams(1000, "credit-cards"));
        mCardId = cardId;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        checked(apiService.deleteCreditCard(mCardId));
        // The id posted is the one that was sent, not one read from the answer; checked only
        // inspects the answer for an error.
        EventBus.getDefault().post(new DeleteCreditCardSuccessEvent(mCardId));
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        EventBus.getDefault().post(new DeleteCreditCardErrorEvent(reportedError(throwable)));
        return false;
    }

    @Override
    public void onCancel() {
    }
}

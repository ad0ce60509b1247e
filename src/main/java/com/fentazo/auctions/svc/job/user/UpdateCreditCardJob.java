/*
 * Sends the edited fields of one stored card, addressed by its id, to apiService.updateCreditCard
 * and reports the outcome on the default EventBus. onRun and shouldReRunOnThrowable are the two
 * exits. The first posts the success event after the call returns. The second posts the failure
 * event, with reportedError's text, for anything onRun throws.
 */
package com.fentazo.auctions.svc.job.user;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.EditCardFailedEvent;
import com.fentazo.auctions.event.EditCardSuccessEvent;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.CreditCardEntry;
import com.fentazo.auctions.svc.node.EditCreditCardRequest;

import de.greenrobot.event.EventBus;

/**
 * Changes a stored card and posts EditCardSuccessEvent with the updated card, or
 * EditCardFailedEvent; never re-runs.
 */
public class UpdateCreditCardJob extends BaseJob {

    private final EditCreditCardRequest mRequest;
    private final String mCardId;

    public UpdateCreditCardJob(EditCreditCardRequest request, String cardId) {
        // The "credit-cards" tag is the same one RegisterCreditCardJob passes, so both card jobs
        // share it.
        super(AppHelpers.networkJobParams(1000, "credit-cards"));
        mRequest = request;
        mCardId = cardId;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        CreditCardEntry card = apiService.updateCreditCard(mCardId, mRequest);
        if (card == null) {
            apiService.generateNullResponseException();
        }
        EventBus.getDefault().post(new EditCardSuccessEvent(card));
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        EventBus.getDefault().post(new EditCardFailedEvent(reportedError(throwable)));
        return false;
    }

    @Override
    public void onCancel() {
    }
}

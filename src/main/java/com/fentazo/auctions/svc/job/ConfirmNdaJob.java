/*
 * Runs one call that records a lot's NDA acceptance. checked turns an error carried in the answer
 * into a thrown ServerException, so the success event is posted only for an answer without an
 * error; any throwable lands in shouldReRunOnThrowable instead.
 */
package com.fentazo.auctions.svc.job;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.ConfirmNdaErrorEvent;
import com.fentazo.auctions.event.ConfirmNdaSuccessEvent;

import de.greenrobot.event.EventBus;

/**
 * Records that the user accepted a lot's non-disclosure agreement and posts
 * ConfirmNdaSuccessEvent or ConfirmNdaErrorEvent; never re-runs.
 */
public class ConfirmNdaJob extends BaseJob {

    private final String mLotId;

    public ConfirmNdaJob(String lotId) {
        super(AppHelpers.networkJobParams(1000, "confirm-nda"));
        mLotId = lotId;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        // A null answer passes checked as success.
        checked(apiService.confirmNda(mLotId));
        EventBus.getDefault().post(new ConfirmNdaSuccessEvent());
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        EventBus.getDefault().post(new ConfirmNdaErrorEvent(reportedError(throwable)));
        return false;
    }

    @Override
    public void onCancel() {
    }
}

/*
 * Sends the delete request in one call. checked throws a ServerException when the answer carries
 * an error, so DeleteAccountSuccessEvent follows only an answer without one, or an empty body.
 */
package com.fentazo.auctions.svc.job.user;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.DeleteAccountErrorEvent;
import com.fentazo.auctions.event.DeleteAccountSuccessEvent;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.DeleteAccountRequest;

import de.greenrobot.event.EventBus;

/**
 * Deletes the customer's account and posts DeleteAccountSuccessEvent or DeleteAccountErrorEvent;
 * never re-runs.
 */
public class DeleteAccountJob extends BaseJob {

    private final DeleteAccountRequest mRequest;

    public DeleteAccountJob(DeleteAccountRequest request) {
        super(AppHelpers.networkJobParams(1000, "update-user"));
        mRequest = request;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        checked(apiService.deleteAccount(mRequest));
        EventBus.getDefault().post(new DeleteAccountSuccessEvent());
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // Returning false means the queue never retries the deletion. The listener gets the cause,
        // with a connection failure turned into a SocketTimeoutException carrying the server I/O
        // message.
        EventBus.getDefault().post(new DeleteAccountErrorEvent(reportedError(throwable)));
        return false;
    }

    @Override
    public void onCancel() {
    }
}

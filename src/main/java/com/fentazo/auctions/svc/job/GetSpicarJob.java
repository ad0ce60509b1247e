/*
 * Makes one request for a lot's Spincar viewer data. A null answer is handed to
 * apiService.generateNullResponseException before the success event is posted, and any throwable
 * becomes the error event through reportedError.
 */
package com.fentazo.auctions.svc.job;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.GetSpicarURLErrorEvent;
import com.fentazo.auctions.event.GetSpicarURLSuccessEvent;
import com.fentazo.auctions.svc.node.SpincarResponse;

import de.greenrobot.event.EventBus;

/**
 * Resolves a lot's Spincar viewer URL and posts GetSpicarURLSuccessEvent or
 * GetSpicarURLErrorEvent; never re-runs.
 */
public class GetSpicarJob extends BaseJob {

    private final String mUrl;

    public GetSpicarJob(String url) {
        super(AppHelpers.networkJobParams(1000, "spincar-url"));
        mUrl = url;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        SpincarResponse response = apiService.getSpincar(mUrl);
        if (response == null) {
            apiService.generateNullResponseException();
        }
        EventBus.getDefault().post(new GetSpicarURLSuccessEvent(response));
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // reportedError swaps a connection failure for a SocketTimeoutException with the server
        // I/O text, so listeners show one message for every network fault.
        EventBus.getDefault().post(new GetSpicarURLErrorEvent(reportedError(throwable)));
        return false;
    }

    @Override
    public void onCancel() {
    }
}

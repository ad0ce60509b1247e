/*
 * Exchanges an Azure AD token for the buyer numbers it may sign in with, in one call. The token is
 * passed as given, and the returned entry is posted unchanged.
 */
package com.fentazo.auctions.svc.job.user;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.GetBuyerNumbersErrorEvent;
import com.fentazo.auctions.event.GetBuyerNumbersSuccessEvent;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.BuyerNumbersEntry;

import de.greenrobot.event.EventBus;

/**
 * Fetches the buyer numbers an Azure AD token may sign in with and posts
 * GetBuyerNumbersSuccessEvent or GetBuyerNumbersErrorEvent; never re-runs.
 */
public class GetBuyerNumbersJob extends BaseJob {

    private final String mToken;

    public GetBuyerNumbersJob(String token) {
        super(AppHelpers.networkJobParams(1000, "register-to-bid"));
        mToken = token;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        BuyerNumbersEntry entry = apiService.getBuyerNumbers(mToken);
        // A null entry is handed to generateNullResponseException before the success event is
        // built.
        if (entry == null) {
            apiService.generateNullResponseException();
        }
        EventBus.getDefault().post(new GetBuyerNumbersSuccessEvent(entry));
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // A connection failure reaches listeners as a SocketTimeoutException with the server I/O
        // message; other throwables pass through as they are.
        EventBus.getDefault().post(new GetBuyerNumbersErrorEvent(reportedError(throwable)));
        return false;
    }

    @Override
    public void onCancel() {
    }
}

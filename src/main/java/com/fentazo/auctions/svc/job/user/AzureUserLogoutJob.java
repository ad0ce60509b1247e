/*
 * Makes one sign-out call for the Azure AD session. The success event is posted only once checked
 * has found no error in the answer, and any failure is posted as LogoutErrorEvent.
 */
package com.fentazo.auctions.svc.job.user;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.AzureLogoutSuccessEvent;
import com.fentazo.auctions.event.LogoutErrorEvent;
import com.fentazo.auctions.svc.job.BaseJob;

import de.greenrobot.event.EventBus;

/**
 * Ends the Azure AD session on the server and posts AzureLogoutSuccessEvent or LogoutErrorEvent;
 * never re-runs.
 */
public class AzureUserLogoutJob extends BaseJob {

    public AzureUserLogoutJob() {
        // The "register-to-bid" tag is the same one GetBuyerNumbersJob passes to networkJobParams.
        super(AppHelpers.networkJobParams(1000, "register-to-bid"));
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        checked(apiService.logoutAzure());
        EventBus.getDefault().post(new AzureLogoutSuccessEvent());
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        EventBus.getDefault().post(new LogoutErrorEvent(reportedError(throwable)));
        return false;
    }

    @Override
    public void onCancel() {
    }
}

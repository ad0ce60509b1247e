/*
 * Sends an UpdateCustomerRequest through apiService.updateCustomerData and reports the outcome on
 * the default EventBus. The success event carries no data. The server's answer goes through
 * checked first, so the success post is reached only when checked returns. A throw from either
 * call lands in shouldReRunOnThrowable, which posts the failure event.
 */
package com.fentazo.auctions.svc.job.user;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.UpdateUserFailedEvent;
import com.fentazo.auctions.event.UpdateUserSuccessEvent;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.UpdateCustomerRequest;

import de.greenrobot.event.EventBus;

/**
 * Sends changes to the customer's account details and posts UpdateUserSuccessEvent or
 * UpdateUserFailedEvent; never re-runs. The caller reloads the profile afterwards.
 */
public class UpdateUserJob extends BaseJob {

    private final UpdateCustomerRequest mRequest;

    public UpdateUserJob(UpdateCustomerRequest request) {
        super(AppHelpers.networkJobParams(1000, "update-user"));
        mRequest = request;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        checked(apiService.updateCustomerData(mRequest));
        EventBus.getDefault().post(new UpdateUserSuccessEvent());
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        EventBus.getDefault().post(new UpdateUserFailedEvent(reportedError(throwable)));
        return false;
    }

    @Override
    public void onCancel() {
    }
}

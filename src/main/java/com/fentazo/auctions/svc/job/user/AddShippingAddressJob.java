/*
 * Saves one shipping address in a single call. checked turns an error carried in the answer into a
 * thrown ServerException, which, like a network failure, ends in shouldReRunOnThrowable and
 * AddAddressFailedEvent.
 */
package com.fentazo.auctions.svc.job.user;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.AddAddressFailedEvent;
import com.fentazo.auctions.event.AddAddressSuccessEvent;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.AddressEntry;

import de.greenrobot.event.EventBus;

/**
 * Saves the customer's shipping address and posts AddAddressSuccessEvent or
 * AddAddressFailedEvent; never re-runs.
 */
public class AddShippingAddressJob extends BaseJob {

    private final AddressEntry mAddress;

    public AddShippingAddressJob(AddressEntry address) {
        super(AppHelpers.networkJobParams(1000, "update-user"));
        mAddress = address;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        // An empty body counts as success here, because checked only throws when a non-null answer
        // has an error.
        checked(apiService.createShippingAddress(mAddress));
        EventBus.getDefault().post(new AddAddressSuccessEvent());
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        EventBus.getDefault().post(new AddAddressFailedEvent(reportedError(throwable)));
        // False stops the queue from retrying, so the queue never sends the address again on its
        // own.
        return false;
    }

    @Override
    public void onCancel() {
    }
}

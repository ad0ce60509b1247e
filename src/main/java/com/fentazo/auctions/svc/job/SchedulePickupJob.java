/*
 * Sends the pickup address, the customer contact request and the notes in one call. It reuses the
 * user-update events and passes the "update-user" tag to networkJobParams, the same tag
 * AddShippingAddressJob and DeleteAccountJob pass, so listeners for UpdateUserSuccessEvent and
 * UpdateUserFailedEvent hear this job too.
 */
package com.fentazo.auctions.svc.job;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.UpdateUserFailedEvent;
import com.fentazo.auctions.event.UpdateUserSuccessEvent;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.UpdateCustomerRequest;

import de.greenrobot.event.EventBus;

/**
 * Asks for the pickup of the customer's won items at an address, with the contact details and
 * notes, and posts UpdateUserSuccessEvent or UpdateUserFailedEvent; never re-runs.
 */
public class SchedulePickupJob extends BaseJob {

    private final AddressEntry mAddress;
    private final UpdateCustomerRequest mCustomer;
    private final String mNotes;

    public SchedulePickupJob(AddressEntry address, UpdateCustomerRequest customer, String notes) {
        super(AppHelpers.networkJobParams(1000, "update-user"));
        mAddress = address;
        mCustomer = customer;
        mNotes = notes;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        // checked throws a ServerException when the answer carries an error, so the success event
        // is skipped; an empty body counts as success.
        checked(apiService.schedulePickup(mAddress, mCustomer, mNotes));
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

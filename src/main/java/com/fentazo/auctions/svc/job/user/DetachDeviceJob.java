/*
 * Sends one detach request for this installation; checked throws when the answer carries an error.
 * Both outcomes are posted as events without payload, so listeners learn only whether it worked.
 */
package com.fentazo.auctions.svc.job.user;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.fcm.DeviceDetachErrorEvent;
import com.fentazo.auctions.fcm.DeviceDetachSuccessEvent;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.DeviceDetachEntry;
import com.fentazo.auctions.util.LogUtil;

import de.greenrobot.event.EventBus;

/**
 * Detaches this installation from the signed-out customer and posts DeviceDetachSuccessEvent or
 * DeviceDetachErrorEvent; never re-runs.
 */
public class DetachDeviceJob extends BaseJob {
    private static final String TAG = "DetachDeviceJob";

    private final DeviceDetachEntry mEntry;

    public DetachDeviceJob(DeviceDetachEntry entry) {
        super(AppHelpers.networkJobParams(1000, "register-device"));
        mEntry = entry;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        checked(apiService.detachDevice(mEntry));
        EventBus.getDefault().post(new DeviceDetachSuccessEvent());
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // DeviceDetachErrorEvent carries no cause, so this log is the only place the reason for
        // the failure is kept.
        LogUtil.LOGE(TAG, throwable, "Failed to detach the device");
        EventBus.getDefault().post(new DeviceDetachErrorEvent());
        // False tells the job queue not to run the job again.
        return false;
    }

    @Override
    public void onCancel() {
    }
}

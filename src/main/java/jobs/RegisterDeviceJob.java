/*
 * Sends either a device registration or a consignment through the API, picked by which constructor
 * ran. Each constructor also passes its own name string to networkJobParams.
 */
package jobs;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.ConsignItemErrorEvent;
import com.fentazo.auctions.event.ConsignItemSuccessEvent;
import com.fentazo.auctions.fcm.DeviceRegistered;
import com.fentazo.auctions.fcm.DeviceRegistrationFailed;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.ConsignmentRecord;
import com.fentazo.auctions.svc.node.DeviceEntry;
import com.fentazo.auctions.util.LogUtil;

import de.greenrobot.event.EventBus;

/**
 * Does one of two things, chosen by the constructor: registers the device's push token with the
 * server, posting DeviceRegistered or DeviceRegistrationFailed, or submits an item to consign,
 * posting ConsignItemSuccessEvent or ConsignItemErrorEvent. Never re-runs.
 */
public class RegisterDeviceJob extends BaseJob {
    private static final String TAG = "RegisterDeviceJob";

    /**
     * Each constructor sets one of these and nulls the other. onRun and shouldReRunOnThrowable
     * both test only mDevice, so a null device given to the first constructor takes the
     * consignment path.
     */
    private final DeviceEntry mDevice;
    private final ConsignmentRecord mConsignment;

    public RegisterDeviceJob(DeviceEntry device) {
        super(AppHelpers.networkJobParams(1000, "register-device"));
        mDevice = device;
        mConsignment = null;
    }

    public RegisterDeviceJob(ConsignmentRecord consignment) {
        super(AppHelpers.networkJobParams(1000, "consign-item"));
        mDevice = null;
        mConsignment = consignment;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        if (mDevice != null) {
            checked(apiService.registerDevice(mDevice));
            EventBus.getDefault().post(new DeviceRegistered());
        } else {
            checked(apiService.submitConsignment(mConsignment));
            EventBus.getDefault().post(new ConsignItemSuccessEvent());
        }
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // Mirrors the branch in onRun so the failure goes to the listeners of the same request. A
        // device failure is logged and posted with no error; a consignment failure carries the
        // reported error.
        if (mDevice != null) {
            LogUtil.LOGE(TAG, throwable, "Failed to register the device");
            EventBus.getDefault().post(new DeviceRegistrationFailed());
        } else {
            EventBus.getDefault().post(new ConsignItemErrorEvent(reportedError(throwable)));
        }
        return false;
    }

    @Override
    public void onCancel() {
    }
}

/*
 * Fetches the server's timestamp once and compares it with the device clock in milliseconds. A run
 * that gets through the comparison posts exactly one of the show or dismiss events; a failed run
 * posts nothing, so the dialog stays as it was.
 */
package com.fentazo.auctions.svc.job.user;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.GetCurrentTimeUtcDismissDialogEvent;
import com.fentazo.auctions.event.GetCurrentTimeUtcShowDialogEvent;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.TimestampResponse;
import com.fentazo.auctions.util.LogUtil;

import de.greenrobot.event.EventBus;

/**
 * Compares the device clock with the server's. Posts GetCurrentTimeUtcShowDialogEvent when they
 * differ by more than the allowed seconds, GetCurrentTimeUtcDismissDialogEvent otherwise. A
 * failure is only logged; the job never re-runs.
 */
public class GetCurrentTimeUtcJob extends BaseJob {
    private static final String TAG = "GetCurrentTimeUtcJob";

    private final long mMaxDifferenceMillis;

    public GetCurrentTimeUtcJob(int maxDifferenceSeconds) {
        super(AppHelpers.networkJobParams(1000, "server-time"));
        // Multiplying by 1000L keeps the product a long, so a large seconds value cannot overflow
        // an int; 30 seconds gives 30000.
        mMaxDifferenceMillis = maxDifferenceSeconds * 1000L;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        TimestampResponse response = apiService.getServerTime();
        if (response == null || response.getTimestamp() == null) {
            apiService.generateNullResponseException();
        }
        // Math.abs treats a device clock that runs ahead and one that runs behind the same way.
        // For example, device 12:00:45.000 against server 12:00:00.000 gives 45000, which is over
        // a 30000 limit and shows the dialog. A difference equal to the limit dismisses it,
        // because the test is strictly greater.
        long difference = Math.abs(System.currentTimeMillis() - response.getTimestamp().getTime());
        EventBus.getDefault().post(difference > mMaxDifferenceMillis
                ? new GetCurrentTimeUtcShowDialogEvent() : new GetCurrentTimeUtcDismissDialogEvent());
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        LogUtil.LOGE(TAG, throwable, "Failed to get the server time");
        return false;
    }

    @Override
    public void onCancel() {
    }
}

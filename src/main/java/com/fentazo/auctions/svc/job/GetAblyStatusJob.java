package com.fentazo.auctions.svc.job;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.AblyStatusDisabledEvent;
import com.fentazo.auctions.event.GetAblyStatusErrorEvent;
import com.fentazo.auctions.event.GetAblyStatusResponseEvent;
import com.fentazo.auctions.svc.err.AblyStatusDisabledError;
import com.fentazo.auctions.svc.node.AblyStatusResponse;
import com.fentazo.auctions.util.LogUtil;

import de.greenrobot.event.EventBus;

/**
 * Asks which service carries the timed-auction messages. Posts GetAblyStatusResponseEvent,
 * AblyStatusDisabledEvent when the server has the check switched off, or GetAblyStatusErrorEvent;
 * never re-runs.
 */
public class GetAblyStatusJob extends BaseJob {
    private static final String TAG = "GetAblyStatusJob";

    private final String mUrl;
    /**
     * The signature covers mCcn and mDate, so all three must be sent together unchanged.
     */
    private final String mCcn;
    private final String mDate;
    private final String mSign;

    /**
     * @param ccn  the customer id
     * @param date the server-formatted date the signature covers
     * @param sign Base64 SHA-1 of customer id, client secret and date
     */
    public GetAblyStatusJob(String url, String ccn, String date, String sign) {
        super(AppHelpers.networkJobParams(1000, "ably-status"));
        mUrl = url;
        mCcn = ccn;
        mDate = date;
        mSign = sign;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        AblyStatusResponse response = apiService.getAblyStatus(mUrl, mCcn, mDate, mSign);
        // If generateNullResponseException returns instead of throwing, the null response is
        // posted as the event's payload.
        if (response == null) {
            apiService.generateNullResponseException();
        }
        EventBus.getDefault().post(new GetAblyStatusResponseEvent(response));
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // Logged here because neither event posted below carries the throwable.
        LogUtil.LOGE(TAG, throwable, "Messaging status check failed");
        // AblyStatusDisabledError and its subclasses give AblyStatusDisabledEvent. Every other
        // failure gives GetAblyStatusErrorEvent, without a cause.
        EventBus.getDefault().post(throwable instanceof AblyStatusDisabledError
                ? new AblyStatusDisabledEvent() : new GetAblyStatusErrorEvent());
        return false;
    }

    @Override
    public void onCancel() {
    }
}

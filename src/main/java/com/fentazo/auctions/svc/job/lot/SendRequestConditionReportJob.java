package com.fentazo.auctions.svc.job.lot;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.ConditionReportRequestErrorEvent;
import com.fentazo.auctions.event.ConditionReportRequestSuccessEvent;
import com.fentazo.auctions.svc.job.BaseJob;

import de.greenrobot.event.EventBus;

/**
 * Asks the auction house to email a lot's condition report and posts
 * ConditionReportRequestSuccessEvent or ConditionReportRequestErrorEvent; never re-runs.
 */
public class SendRequestConditionReportJob extends BaseJob {

    /**
     * Who asks for the report; the field names are the JSON keys.
     */
    public static class RequestConditionReportRequest {
        /**
         * The names are snake_case because they are the JSON keys, and renaming one changes the
         * request body.
         */
        public String name;
        public String email_address;
    }

    private final RequestConditionReportRequest mRequest;
    private final String mLotId;

    public SendRequestConditionReportJob(RequestConditionReportRequest request, String lotId) {
        super(AppHelpers.networkJobParams(1000, "condition-report"));
        mRequest = request;
        mLotId = lotId;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        // An error inside a successful answer is thrown here and reported through the error event.
        checked(apiService.requestConditionReport(mLotId, mRequest));
        EventBus.getDefault().post(new ConditionReportRequestSuccessEvent());
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // Connection failures are replaced by a SocketTimeoutException with the server I/O text.
        EventBus.getDefault().post(new ConditionReportRequestErrorEvent(reportedError(throwable)));
        return false;
    }

    @Override
    public void onCancel() {
    }
}

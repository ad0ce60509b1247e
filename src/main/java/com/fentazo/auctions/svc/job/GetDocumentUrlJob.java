/*
 * Makes one request for a document's download URL and posts whatever getDocumentUrl returns as the
 * success event, with no null check; a throwable from the call reaches shouldReRunOnThrowable
 * instead.
 */
package com.fentazo.auctions.svc.job;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.GetDocumentUrlErrorEvent;
import com.fentazo.auctions.event.GetDocumentUrlSuccessEvent;
import com.fentazo.auctions.util.LogUtil;

import de.greenrobot.event.EventBus;

/**
 * Resolves the download URL of a lot document and posts GetDocumentUrlSuccessEvent or
 * GetDocumentUrlErrorEvent; never re-runs.
 */
public class GetDocumentUrlJob extends BaseJob {
    private static final String TAG = "GetDocumentUrlJob";

    private final String mUrl;

    public GetDocumentUrlJob(String url) {
        super(AppHelpers.networkJobParams(1000, "document-url"));
        mUrl = url;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        EventBus.getDefault().post(new GetDocumentUrlSuccessEvent(apiService.getDocumentUrl(mUrl)));
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // GetDocumentUrlErrorEvent carries no cause, so this log is the only record of why the
        // call failed.
        LogUtil.LOGE(TAG, throwable, "Failed to get the document url");
        EventBus.getDefault().post(new GetDocumentUrlErrorEvent());
        // False tells the job queue not to run the job again.
        return false;
    }

    @Override
    public void onCancel() {
    }
}

/*
 * Loads the saved searches once through the API and hands the whole response to listeners;
 * failures reach only the log.
 */
package jobs;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.GetSavedSearchSuccessEvent;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.SavedSearchResponse;
import com.fentazo.auctions.util.LogUtil;

import de.greenrobot.event.EventBus;

/**
 * Fetches the customer's saved searches and posts GetSavedSearchSuccessEvent. Nothing waits for a
 * failure, so it is only logged; the job never re-runs.
 */
public class GetSavedSearchJob extends BaseJob {
    private static final String TAG = "GetSavedSearchJob";

    public GetSavedSearchJob() {
        super(AppHelpers.networkJobParams(1000, "saved-searches"));
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        SavedSearchResponse response = apiService.getSavedSearches();
        // The null check runs before the post, handing a null response to
        // generateNullResponseException.
        if (response == null) {
            apiService.generateNullResponseException();
        }
        EventBus.getDefault().post(new GetSavedSearchSuccessEvent(response));
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // No event is posted here, so a screen waiting for the searches hears nothing on failure;
        // only the tag, throwable and message go to the log.
        LogUtil.LOGE(TAG, throwable, "Failed to get the saved searches");
        return false;
    }

    @Override
    public void onCancel() {
    }
}

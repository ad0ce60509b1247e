package jobs;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.SaveSearchErrorEvent;
import com.fentazo.auctions.event.SaveSearchSuccessEvent;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.SavedSearchEntry;

import de.greenrobot.event.EventBus;

/**
 * Saves a search of the customer, as a change of an existing one or as a new one, or deletes it,
 * and posts SaveSearchSuccessEvent or SaveSearchErrorEvent; never re-runs.
 */
public class SearchJob extends BaseJob {

    private final SavedSearchEntry mSearch;
    private final int mMode;

    /**
     * @param mode 0 updates the saved search with the entry's id, 1 creates a new one, 2 deletes the
     *             saved search with the entry's id
     */
    public SearchJob(SavedSearchEntry search, int mode) {
        // All three modes share the "saved-searches" key with GetSavedSearchJob.
        super(AppHelpers.networkJobParams(1000, "saved-searches"));
        mSearch = search;
        mMode = mode;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        // Any mode other than 1 or 2 updates, not only 0. Delete needs only the entry's id.
        checked(mMode == 1 ? apiService.createSavedSearch(mSearch) : mMode == 2
                ? apiService.deleteSavedSearch(mSearch.getId()) : apiService.updateSavedSearch(mSearch));
        // One success event for all modes; the listener cannot tell which mode ran.
        EventBus.getDefault().post(new SaveSearchSuccessEvent());
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        EventBus.getDefault().post(new SaveSearchErrorEvent(reportedError(throwable)));
        return false;
    }

    @Override
    public void onCancel() {
    }
}

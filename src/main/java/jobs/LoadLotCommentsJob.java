/*
 * Fetches a page of lot comments through the API and unpacks it into the response event's page and
 * query info. A failure becomes the error event.
 */
package jobs;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.LotCommentsErrorEvent;
import com.fentazo.auctions.event.LotCommentsResponseEvent;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.LotCommentsResponse;

import de.greenrobot.event.EventBus;

/**
 * Fetches the latest comments on a lot and posts LotCommentsResponseEvent or
 * LotCommentsErrorEvent; never re-runs.
 */
public class LoadLotCommentsJob extends BaseJob {

    private final String mLotId;
    /**
     * Kept as a string and passed to getLotComments unchanged; nothing here checks that it holds a
     * number.
     */
    private final String mCount;

    /**
     * @param count how many of the latest comments to fetch
     */
    public LoadLotCommentsJob(String lotId, String count) {
        super(AppHelpers.networkJobParams(1000, "lot-comments"));
        mLotId = lotId;
        mCount = count;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        LotCommentsResponse response = apiService.getLotComments(mLotId, mCount);
        if (response == null) {
            // Runs before the response fields are read below, since reading result_page from a
            // null response would throw.
            apiService.generateNullResponseException();
        }
        EventBus.getDefault().post(new LotCommentsResponseEvent(response.result_page, response.query_info));
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // The error event carries only the reported error, not the lot id, so listeners must track
        // which lot they asked for.
        EventBus.getDefault().post(new LotCommentsErrorEvent(reportedError(throwable)));
        return false;
    }

    @Override
    public void onCancel() {
    }
}

/*
 * Replaces the lots of a bid group through the API and reuses the quantity events.
 * SetGroupQuantityJob posts the same events, so a listener cannot tell the two requests apart by
 * event alone.
 */
package jobs;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.SetQuantityErrorEvent;
import com.fentazo.auctions.event.SetQuantityResponseEvent;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.util.LogUtil;

import de.greenrobot.event.EventBus;

/**
 * Sends the lots (bids) a group of the user's in an auction should hold and posts
 * SetQuantityResponseEvent or SetQuantityErrorEvent; never re-runs.
 */
public class RequestGroupLotsJob extends BaseJob {
    private static final String TAG = "RequestGroupLotsJob";

    private final String mAuctionId;
    /**
     * The array reference is kept as given and sent whole, so any changes the caller makes to it
     * before the job runs are what gets sent.
     */
    private final BidEntry[] mLots;

    public RequestGroupLotsJob(String auctionId, BidEntry[] lots) {
        super(AppHelpers.networkJobParams(1000, "create-bids"));
        mAuctionId = auctionId;
        mLots = lots;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        checked(apiService.requestGroupLots(mAuctionId, mLots));
        EventBus.getDefault().post(new SetQuantityResponseEvent());
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        LogUtil.LOGE(TAG, throwable, "Failed to update the group lots");
        // The error event carries no error; the details go only to the log line above.
        EventBus.getDefault().post(new SetQuantityErrorEvent());
        return false;
    }

    @Override
    public void onCancel() {
    }
}

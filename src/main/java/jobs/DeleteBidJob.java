/*
 * Removes one bid through the API and then asks the user controller to reload the profile. A
 * failure turns into a single error event, and the job is dropped.
 */
package jobs;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.DeleteBidErrorEvent;
import com.fentazo.auctions.event.DeleteBidResponseEvent;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.util.BaseApplication;

import de.greenrobot.event.EventBus;

/**
 * Deletes the user's bid on a lot, then reloads the profile, which carries the bids; posts
 * DeleteBidResponseEvent or DeleteBidErrorEvent. Never re-runs.
 */
public class DeleteBidJob extends BaseJob {

    private final String mAuctionId;
    private final String mLotId;

    public DeleteBidJob(String auctionId, String lotId) {
        super(AppHelpers.networkJobParams(1000, "create-bids"));
        mAuctionId = auctionId;
        mLotId = lotId;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        // Runs before any event is posted, so nothing signals success if this call throws.
        checked(apiService.deleteBid(mAuctionId, mLotId));
        // Posted before the profile reload is asked for, so listeners get the ids without waiting
        // on the reload.
        EventBus.getDefault().post(new DeleteBidResponseEvent(mAuctionId, mLotId));
        BaseApplication.getAppInstance().getUserController().refreshUserProfile();
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        EventBus.getDefault().post(new DeleteBidErrorEvent(reportedError(throwable)));
        return false;
    }

    @Override
    public void onCancel() {
    }
}

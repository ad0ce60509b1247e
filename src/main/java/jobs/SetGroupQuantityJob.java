package jobs;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.SetQuantityErrorEvent;
import com.fentazo.auctions.event.SetQuantityResponseEvent;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.util.BaseApplication;

import de.greenrobot.event.EventBus;

/**
 * Sets how many lots of one of the user's bid groups may be won, then reloads the profile, which
 * carries the groups; posts SetQuantityResponseEvent or SetQuantityErrorEvent. Never re-runs.
 */
public class SetGroupQuantityJob extends BaseJob {

    private final String mAuctionId;
    private final String mGroupId;
    private final int mQuantity;

    public SetGroupQuantityJob(String auctionId, String groupId, int quantity) {
        // Same "create-bids" key as the other bid jobs.
        super(AppHelpers.networkJobParams(1000, "create-bids"));
        mAuctionId = auctionId;
        mGroupId = groupId;
        mQuantity = quantity;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        checked(apiService.setGroupQuantity(mAuctionId, mGroupId, mQuantity));
        // Posted before the profile reload, as in DeleteBidJob.
        EventBus.getDefault().post(new SetQuantityResponseEvent());
        BaseApplication.getAppInstance().getUserController().refreshUserProfile();
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // The error event carries no cause, and nothing is logged.
        EventBus.getDefault().post(new SetQuantityErrorEvent());
        return false;
    }

    @Override
    public void onCancel() {
    }
}

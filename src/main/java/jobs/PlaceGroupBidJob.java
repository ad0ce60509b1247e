package jobs;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.BidSubmitErrorEvent;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.EitherOrEntry;
import com.fentazo.auctions.util.BaseApplication;

import de.greenrobot.event.EventBus;

/**
 * Places the user's bid on a group of lots ("either-or" choice) in an auction, then reloads the
 * profile, which carries the group bid; a failure posts BidSubmitErrorEvent. Never re-runs.
 */
public class PlaceGroupBidJob extends BaseJob {

    private final String mAuctionId;
    private final EitherOrEntry mGroup;

    public PlaceGroupBidJob(String auctionId, EitherOrEntry group) {
        super(AppHelpers.networkJobParams(1000, "create-bids"));
        mAuctionId = auctionId;
        mGroup = group;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        // No success event is posted; screens see the group bid through the profile reload.
        checked(apiService.placeGroupBid(mAuctionId, mGroup));
        BaseApplication.getAppInstance().getUserController().refreshUserProfile();
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // Uses the same event as a single bid failure, so one handler serves both.
        EventBus.getDefault().post(new BidSubmitErrorEvent(reportedError(throwable)));
        return false;
    }

    @Override
    public void onCancel() {
    }
}

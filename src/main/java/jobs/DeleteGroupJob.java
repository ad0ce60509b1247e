/*
 * Removes one bid group through the API and posts one event either way. Unlike the bid deletion,
 * it does not reload the profile afterwards.
 */
package jobs;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.DeleteGroupErrorEvent;
import com.fentazo.auctions.event.DeleteGroupResponseEvent;
import com.fentazo.auctions.svc.job.BaseJob;

import de.greenrobot.event.EventBus;

/**
 * Deletes one of the user's bid groups ("either-or" choice) in an auction; posts
 * DeleteGroupResponseEvent or DeleteGroupErrorEvent. Never re-runs.
 */
public class DeleteGroupJob extends BaseJob {

    private final String mAuctionId;
    private final String mGroupId;

    public DeleteGroupJob(String auctionId, String groupId) {
        super(AppHelpers.networkJobParams(1000, "create-bids"));
        mAuctionId = auctionId;
        mGroupId = groupId;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        checked(apiService.deleteGroup(mAuctionId, mGroupId));
        // The success event carries no ids, so listeners must already know which group they asked
        // to delete.
        EventBus.getDefault().post(new DeleteGroupResponseEvent());
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // The error passes through reportedError before it is posted, and returning false drops
        // the job.
        EventBus.getDefault().post(new DeleteGroupErrorEvent(reportedError(throwable)));
        return false;
    }

    @Override
    public void onCancel() {
    }
}

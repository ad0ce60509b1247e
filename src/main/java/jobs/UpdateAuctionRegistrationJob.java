package jobs;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.UpdateAuctionRegistrationSuccessEvent;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.RegisterToBidRequest;
import com.fentazo.auctions.util.BaseApplication;

import de.greenrobot.event.EventBus;

/**
 * Changes the set fields of the user's registration for an auction (its shipping method), then
 * reloads the profile, which carries the registrations; posts
 * UpdateAuctionRegistrationSuccessEvent. Never re-runs.
 */
public class UpdateAuctionRegistrationJob extends BaseJob {

    private final String mAuctionId;
    private final RegisterToBidRequest mRequest;

    public UpdateAuctionRegistrationJob(String auctionId, RegisterToBidRequest request) {
        // Uses its own "register-to-bid" key, not "create-bids".
        super(AppHelpers.networkJobParams(1000, "register-to-bid"));
        mAuctionId = auctionId;
        mRequest = request;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        // Only the fields set in the request are sent.
        checked(apiService.updateAuctionRegistration(mAuctionId, mRequest));
        EventBus.getDefault().post(new UpdateAuctionRegistrationSuccessEvent());
        BaseApplication.getAppInstance().getUserController().refreshUserProfile();
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // No failure event is posted; a failure only ends the job.
        return false;
    }

    @Override
    public void onCancel() {
    }
}

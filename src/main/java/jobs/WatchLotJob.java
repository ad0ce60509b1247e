package jobs;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.WatchItemFailedEvent;
import com.fentazo.auctions.event.WatchItemSuccessEvent;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

import de.greenrobot.event.EventBus;

/**
 * Adds a lot to the user's watched lots or removes it, and posts WatchItemSuccessEvent or
 * WatchItemFailedEvent with the lot and its list position; never re-runs.
 */
public class WatchLotJob extends BaseJob {

    private final String mLotId;
    private final boolean mWatch;
    private final AuctionLotSummaryEntry mLot;
    private final int mPosition;

    /**
     * Watches the lot; the events carry no lot and position -1.
     */
    public WatchLotJob(String auctionId, String lotId) {
        // The auction id is not kept; only the lot id reaches the service.
        super(AppHelpers.networkJobParams(1000, "watch-lots"));
        mLotId = lotId;
        mWatch = true;
        mLot = null;
        mPosition = -1;
    }

    /**
     * @param watch    true to watch the lot, false to stop watching it
     * @param position the lot's position in the caller's list, or -1
     */
    public WatchLotJob(boolean watch, AuctionLotSummaryEntry lot, int position) {
        super(AppHelpers.networkJobParams(1000, "watch-lots"));
        // The lot must be non-null; its id is read here.
        mLotId = lot.getId();
        mWatch = watch;
        mLot = lot;
        mPosition = position;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        // mWatch chooses between watch and unwatch of the same lot.
        checked(mWatch ? apiService.watchLot(mLotId) : apiService.unwatchLot(mLotId));
        EventBus.getDefault().post(new WatchItemSuccessEvent(mLotId, mWatch, mLot, mPosition));
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // The failure event carries the same lot and position as the success event, so the screen
        // can undo its change.
        EventBus.getDefault().post(new WatchItemFailedEvent(reportedError(throwable), mLotId, mWatch, mLot, mPosition));
        return false;
    }

    @Override
    public void onCancel() {
    }
}

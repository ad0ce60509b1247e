/*
 * Sends one of two requests, picked by whether a bid was given. A jump bid's answer is the updated
 * lot summary, split into its bid entry and timed bid for listeners. The registration update
 * carries just the new max spendable. Each mode has its own pair of events.
 */
package jobs;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.BidSubmitErrorEvent;
import com.fentazo.auctions.event.BidSubmitResponseEvent;
import com.fentazo.auctions.event.UpdateMaxSpendableErrorEvent;
import com.fentazo.auctions.event.UpdateMaxSpendableResponseEvent;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.RegisterToBidRequest;
import com.fentazo.auctions.util.LogUtil;

import de.greenrobot.event.EventBus;

/**
 * Does one of two things, chosen by the constructor: places a bid of the given amount on a lot
 * ("jump the bid"), posting BidSubmitResponseEvent or BidSubmitErrorEvent, or changes the
 * maximum the user may spend in an auction, posting UpdateMaxSpendableResponseEvent or
 * UpdateMaxSpendableErrorEvent. Never re-runs.
 */
public class PlaceBidJob extends BaseJob {
    private static final String TAG = "PlaceBidJob";

    private final String mAuctionId;
    private final String mLotId;
    /**
     * Doubles as the mode flag: null means the max-spendable request, so a null bid given to the
     * first constructor also takes that branch, with a null amount.
     */
    private final BidEntry mBid;
    private final String mMaxSpendable;

    public PlaceBidJob(String auctionId, String lotId, BidEntry bid) {
        super(AppHelpers.networkJobParams(1000, "create-bids"));
        mAuctionId = auctionId;
        mLotId = lotId;
        mBid = bid;
        mMaxSpendable = null;
    }

    public PlaceBidJob(String auctionId, String maxSpendable) {
        super(AppHelpers.networkJobParams(1000, "create-bids"));
        mAuctionId = auctionId;
        mLotId = null;
        mBid = null;
        mMaxSpendable = maxSpendable;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        if (mBid == null) {
            // Only max_spendable is set on the request here; no other registration field is filled
            // in.
            RegisterToBidRequest request = new RegisterToBidRequest();
            request.max_spendable = mMaxSpendable;
            checked(apiService.updateAuctionRegistration(mAuctionId, request));
            EventBus.getDefault().post(new UpdateMaxSpendableResponseEvent());
            return;
        }
        // The lot answer is checked for null before its bid entry and timed bid are read for the
        // success event.
        AuctionLotSummaryEntry lot = apiService.placeJumpBid(mAuctionId, mLotId, mBid);
        if (lot == null) {
            apiService.generateNullResponseException();
        }
        EventBus.getDefault().post(new BidSubmitResponseEvent(lot.getBidEntry(), lot.getTimedAuctionBid()));
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        if (mBid == null) {
            // This branch logs the failure and posts an error event that carries no error. The bid
            // branch instead passes the reported error to its listeners.
            LogUtil.LOGE(TAG, throwable, "Failed to update the max spendable");
            EventBus.getDefault().post(new UpdateMaxSpendableErrorEvent());
        } else {
            EventBus.getDefault().post(new BidSubmitErrorEvent(reportedError(throwable)));
        }
        return false;
    }

    @Override
    public void onCancel() {
    }
}

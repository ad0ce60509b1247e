/*
 * Submits one bid for a lot within an auction and reports what the server now holds. Both posted
 * values come from the lot summary the server returns, not from the bid that was sent, so a change
 * the server made to the bid reaches listeners.
 */
package com.fentazo.auctions.svc.job.auction;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.BidSubmitErrorEvent;
import com.fentazo.auctions.event.BidSubmitResponseEvent;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;

import de.greenrobot.event.EventBus;

/**
 * Places or changes the user's absentee (maximum) bid on a lot and posts BidSubmitResponseEvent
 * with the bid the server holds, or BidSubmitErrorEvent; never re-runs.
 */
public class SubmitBidJob extends BaseJob {

    private final String mAuctionId;
    private final String mLotId;
    private final BidEntry mBid;

    public SubmitBidJob(String auctionId, String lotId, BidEntry bid) {
        super(AppHelpers.networkJobParams(1000, "create-bids"));
        mAuctionId = auctionId;
        mLotId = lotId;
        mBid = bid;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        // A null summary is handed to generateNullResponseException before either bid field is
        // read.
        AuctionLotSummaryEntry lot = apiService.submitBid(mAuctionId, mLotId, mBid);
        if (lot == null) {
            apiService.generateNullResponseException();
        }
        EventBus.getDefault().post(new BidSubmitResponseEvent(lot.getBidEntry(), lot.getTimedAuctionBid()));
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // Returning false means a failed bid is never resubmitted by the queue; listeners get the
        // error instead.
        EventBus.getDefault().post(new BidSubmitErrorEvent(reportedError(throwable)));
        return false;
    }

    @Override
    public void onCancel() {
    }
}

package com.fentazo.auctions.controller;

import com.fentazo.auctions.event.AuctionRegistrationFailedEvent;
import com.fentazo.auctions.event.AuctionRegistrationSuccessEvent;
import com.fentazo.auctions.event.BidSubmitErrorEvent;
import com.fentazo.auctions.event.BidSubmitResponseEvent;
import com.fentazo.auctions.event.SetQuantityErrorEvent;
import com.fentazo.auctions.event.SetQuantityResponseEvent;
import com.fentazo.auctions.event.UpdateMaxSpendableErrorEvent;
import com.fentazo.auctions.event.UpdateMaxSpendableResponseEvent;
import com.fentazo.auctions.event.UserProfileRefreshErrorEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.event.WatchItemFailedEvent;
import com.fentazo.auctions.event.WatchItemSuccessEvent;
import com.fentazo.auctions.svc.job.auction.SubmitBidJob;
import com.fentazo.auctions.svc.node.BidEntry;
import com.path.android.jobqueue.JobManager;

import de.greenrobot.event.EventBus;

import java.util.HashSet;

/**
 * Queues bids and keeps, per lot or auction, which bidding requests the screens have under way,
 * so each is sent once at a time; an entry is dropped when its answer or error arrives.
 */
public class BidController {
    public final JobManager jobManager;
    /**
     * Lot ids with a jump bid under way.
     */
    public final HashSet<String> jumpBidsInProgress = new HashSet<>();
    /**
     * Lot ids with a watch request under way.
     */
    public final HashSet<String> watchRequestsInProgress = new HashSet<>();
    /**
     * Auction ids with a registration under way.
     */
    public final HashSet<String> pendingRegistrationIds = new HashSet<>();
    /**
     * Auction ids with a change of the max spendable under way.
     */
    public final HashSet<String> pendingMaxSpendableUpdates = new HashSet<>();
    /**
     * Auction ids with a group bid under way.
     */
    public final HashSet<String> pendingGroupBids = new HashSet<>();
    /**
     * Auction ids with a change of a group's lots under way.
     */
    public final HashSet<String> pendingGroupLotRequests = new HashSet<>();

    public BidController(JobManager jobManager) {
        this.jobManager = jobManager;
        // Registers on the default bus and never unregisters here, so answers clear the sets even
        // while no screen listens.
        EventBus.getDefault().register(this);
    }

    /**
     * Places or changes the user's absentee bid on a lot; the answer arrives as
     * BidSubmitResponseEvent or BidSubmitErrorEvent.
     */
    public void submitBid(String auctionId, String lotId, BidEntry bid) {
        // Adds to no set; any key in the sets is put there by the code that queues the request.
        jobManager.addJobInBackground(new SubmitBidJob(auctionId, lotId, bid));
    }

    /**
     * The answer may hold no bid, and an error names no lot, so every jump bid may be sent again.
     */
    public void onEventMainThread(BidSubmitResponseEvent event) {
        jumpBidsInProgress.clear();
    }

    public void onEventMainThread(BidSubmitErrorEvent event) {
        jumpBidsInProgress.clear();
        // The error does not say which kind of bid failed, so group bids are freed too.
        pendingGroupBids.clear();
    }

    public void onEventMainThread(WatchItemSuccessEvent event) {
        // Removed by lot id on success or failure, so only that lot may be watched again.
        watchRequestsInProgress.remove(event.lotId);
    }

    public void onEventMainThread(WatchItemFailedEvent event) {
        watchRequestsInProgress.remove(event.lotId);
    }

    public void onEventMainThread(AuctionRegistrationSuccessEvent event) {
        // Removed by auction id either way, so registration for that auction may be tried again.
        pendingRegistrationIds.remove(event.auctionId);
    }

    public void onEventMainThread(AuctionRegistrationFailedEvent event) {
        pendingRegistrationIds.remove(event.auctionId);
    }

    public void onEventMainThread(UpdateMaxSpendableResponseEvent event) {
        // Cleared whole on either answer, so every auction with an update in flight is freed, not
        // just the answered one.
        pendingMaxSpendableUpdates.clear();
    }

    public void onEventMainThread(UpdateMaxSpendableErrorEvent event) {
        pendingMaxSpendableUpdates.clear();
    }

    /**
     * A group bid is answered by the profile reload that follows it.
     */
    public void onEventMainThread(UserProfileRefreshedEvent event) {
        pendingGroupBids.clear();
    }

    public void onEventMainThread(UserProfileRefreshErrorEvent event) {
        // A failed reload also ends the group bid wait; without this the set would stay filled.
        pendingGroupBids.clear();
    }

    public void onEventMainThread(SetQuantityResponseEvent event) {
        // Cleared whole on answer or error, freeing every auction's group-lot change at once.
        pendingGroupLotRequests.clear();
    }

    public void onEventMainThread(SetQuantityErrorEvent event) {
        pendingGroupLotRequests.clear();
    }
}

package com.fentazo.auctions.controller;

import android.content.Context;

import app.auction.join.JoinRoomJob;

import com.fentazo.auctions.event.AuctionRequestErrorEvent;
import com.fentazo.auctions.event.AuctionResponseEvent;
import com.fentazo.auctions.event.GetAuctionsErrorEvent;
import com.fentazo.auctions.event.GetAuctionsResponseEvent;
import com.fentazo.auctions.svc.job.auction.GetAuctionJob;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.path.android.jobqueue.JobManager;

import de.greenrobot.event.EventBus;

import java.util.HashSet;

/**
 * Queues the auction jobs and keeps which auctions and auction lists are being fetched, so a
 * screen asks for each only once at a time; an entry is dropped when its answer or error arrives.
 */
public class AuctionController {
    public final JobManager jobManager;
    /**
     * Ids of the auctions being fetched.
     */
    public final HashSet<String> pendingAuctionIds = new HashSet<>();
    /**
     * URLs of the auction lists being fetched.
     */
    public final HashSet<String> requestedUrls = new HashSet<>();

    public AuctionController(JobManager jobManager) {
        this.jobManager = jobManager;
        // Registers on the default bus and never unregisters here, so answers clear the sets even
        // with no screen open. Each instance keeps its own sets.
        EventBus.getDefault().register(this);
    }

    /**
     * Fetches an auction from its detail URL; it arrives as an AuctionResponseEvent marked as
     * details.
     */
    public void requestAuctionDetails(String detailUrl) {
        // Nothing here adds to the sets. Whoever queues a request adds its key, and the handlers
        // below remove it.
        jobManager.addJobInBackground(new GetAuctionJob(detailUrl, true));
    }

    /**
     * Fetches an auction; it arrives as AuctionResponseEvent or AuctionRequestErrorEvent.
     *
     * @param isRegisterBid true from bidder registration, where the auction's pickup details are
     *                      needed
     */
    public void getAuction(String auctionId, String url, boolean isRegisterBid) {
        jobManager.addJobInBackground(new GetAuctionJob(auctionId, url, isRegisterBid));
    }

    /**
     * Joins the live room of an auction; the answer arrives as LiveSales.JoinRoomResponseEvent
     * or JoinRoomErrorEvent.
     */
    public void joinAuction(Context context, AuctionSummaryEntry auction) {
        // The application context, since the job may outlive the calling activity.
        jobManager.addJobInBackground(new JoinRoomJob(context.getApplicationContext(), auction));
    }

    public void onEventMainThread(AuctionResponseEvent event) {
        // An answer without an auction cannot name its id, so that entry stays until an error
        // clears all.
        if (event.auction != null) {
            pendingAuctionIds.remove(event.auction.getId());
        }
    }

    /**
     * The error names the URL or the id that was asked for, so every pending auction may be asked
     * for again.
     */
    public void onEventMainThread(AuctionRequestErrorEvent event) {
        pendingAuctionIds.clear();
    }

    public void onEventMainThread(GetAuctionsResponseEvent event) {
        // Success and failure both free the URL, so the list can be asked for again.
        requestedUrls.remove(event.url);
    }

    public void onEventMainThread(GetAuctionsErrorEvent event) {
        requestedUrls.remove(event.url);
    }
}

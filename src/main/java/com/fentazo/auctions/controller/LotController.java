package com.fentazo.auctions.controller;

import com.fentazo.auctions.event.LotDetailsErrorEvent;
import com.fentazo.auctions.event.LotDetailsResponseEvent;
import com.fentazo.auctions.event.WatchItemFailedEvent;
import com.fentazo.auctions.event.WatchItemSuccessEvent;
import com.fentazo.auctions.svc.job.auction.GetAuctionLotsJob;
import com.fentazo.auctions.svc.job.lot.LoadLotDetailsJob;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.path.android.jobqueue.JobManager;

import de.greenrobot.event.EventBus;

import java.util.HashSet;

import jobs.WatchLotJob;
import request.LotQueryRequest;

/**
 * Queues the lot jobs: lot lists, lot details and watching lots. It keeps which lot details are
 * loading and whether a watch request from the lot screen is under way, until the answer arrives.
 */
public class LotController {
    public final JobManager jobManager;
    /**
     * Detail URLs of the lots being loaded.
     */
    public final HashSet<String> loadingDetailUrls = new HashSet<>();
    public boolean watchRequestPending;

    public LotController(JobManager jobManager) {
        this.jobManager = jobManager;
        EventBus.getDefault().register(this);
    }

    /**
     * Queries a page of lots; it arrives as LotQueryResponseEvent or LotQueryErrorEvent unless
     * the returned request is cancelled first.
     *
     * @param useSession false to query as the app, without the signed-in user
     */
    public LotQueryRequest queryLots(String url, boolean useSession) {
        GetAuctionLotsJob job = new GetAuctionLotsJob(url, useSession);
        jobManager.addJobInBackground(job);
        // The job is already queued when this returns; keep the request to be able to cancel its
        // answer.
        return new LotQueryRequest(job);
    }

    /**
     * Loads a lot's details; they arrive as LotDetailsResponseEvent or LotDetailsErrorEvent.
     */
    public void loadLotDetails(String detailUrl) {
        // Marked before queuing, so a second call for the same URL can be seen while the first
        // runs. This method itself does not skip duplicates.
        loadingDetailUrls.add(detailUrl);
        jobManager.addJobInBackground(new LoadLotDetailsJob(detailUrl));
    }

    /**
     * @param position the lot's position in the caller's list, handed back in the answer
     */
    public void watchLot(int position, AuctionLotSummaryEntry lot) {
        // true watches and false unwatches; the position comes back in the answer so the caller
        // can update that row.
        jobManager.addJobInBackground(new WatchLotJob(true, lot, position));
    }

    public void unwatchLot(int position, AuctionLotSummaryEntry lot) {
        jobManager.addJobInBackground(new WatchLotJob(false, lot, position));
    }

    public void onEventMainThread(LotDetailsResponseEvent event) {
        // The answer's URL must equal the one asked for, or the entry stays until an error clears
        // all.
        loadingDetailUrls.remove(event.detailUrl);
    }

    /**
     * The error does not name its URL, so every lot may be loaded again.
     */
    public void onEventMainThread(LotDetailsErrorEvent event) {
        loadingDetailUrls.clear();
    }

    public void onEventMainThread(WatchItemSuccessEvent event) {
        // Nothing here sets it to true. Any watch answer resets it, whichever lot or screen the
        // request came from.
        watchRequestPending = false;
    }

    public void onEventMainThread(WatchItemFailedEvent event) {
        watchRequestPending = false;
    }
}

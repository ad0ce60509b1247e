/*
 * Shows, in a grid, only the auctions on which the signed-in customer has placed bids, reusing the
 * parent's paging, adapters and event handling. Each auctions response from the shared event bus
 * is filtered against the customer's registrations. While the profile is still refreshing and has
 * no record, the response is held in pendingResponse. Either profile event, success or failure,
 * later filters and appends the held response. Only empty-state texts, empty-view clicks, error
 * handling and job queuing differ from the parent.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;

import com.fentazo.auctions.adapter.AuctionListAdapter;
import com.fentazo.auctions.adapter.ClassicAuctionsAdapter;
import com.fentazo.auctions.controller.AuctionController;
import com.fentazo.auctions.event.GetAuctionsErrorEvent;
import com.fentazo.auctions.event.GetAuctionsResponseEvent;
import com.fentazo.auctions.event.UserProfileRefreshErrorEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.err.ClientEmptyResultsException;
import com.fentazo.auctions.svc.job.auction.GetAuctionsJob;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.ui.widget.EmptyViewLayout;
import com.fentazo.auctions.util.BaseApplication;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class BidAuctionsFragment extends ClassicAuctionQueryFragment {

    // response held back until the user profile has loaded
    public GetAuctionsResponseEvent pendingResponse = null;

    @Override
    public final AuctionListAdapter createAdapter() {
        // Uses the bid-specific adapter factory and links it back to this fragment, in the same
        // way the parent does for its classic adapter.
        ClassicAuctionsAdapter adapter = ClassicAuctionsAdapter.createBidAdapter(getActivity());
        adapter.fragment = this;
        return adapter;
    }

    @Override
    public final AbsListView findListView() {
        // The parent's onViewCreated skips its column setup for this class, so the column layout
        // of this grid comes from fragment_bids_auctions.
        return (GridView) findViewById(R.id.bids_auctions_grid);
    }

    @Override
    public final void fetchAuctions(String url) {
        AuctionController auctionController = getBaseApplication().getAuctionController();
        GetAuctionsJob.HasBids hasBids = GetAuctionsJob.HasBids.ALWAYS;
        // The URL set is shared through the application's AuctionController. A URL already in it
        // is skipped here and is never removed, so no second job is queued for the same page,
        // unlike the parent, which re-queues.
        HashSet requestedUrls = auctionController.requestedUrls;
        if (!requestedUrls.contains(url)) {
            requestedUrls.add(url);
            GetAuctionsJob job = new GetAuctionsJob(url, hasBids);
            auctionController.jobManager.addJobInBackground(job);
        }
    }

    @Override
    public final String getAnalyticsScreenName() {
        return "BidAuctionsScreen";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bids_auctions, container, false);

    }

    @Override
    public final void onClick(View v) {
        // Tapping the empty view here only tells the host the refresh is complete. It never
        // reloads, whatever error type is shown.
        if (v.getId() == R.id.emptyViewLayout) {
            if (callbacks != null) {
                callbacks.onRefreshComplete();
            }
        } else {
            super.onClick(v);
        }
    }

    public void onEventMainThread(UserProfileRefreshedEvent response) {
        applyPendingResponse();
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The parent's onStart has already registered this fragment on the default bus, so the
        // check keeps it from being registered a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        // After super.onStop has unregistered, this check finds nothing registered and does
        // nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Here we filter on user bids results.
     *
     * @param items   The list of items to filter
     * @return A list of filtered items.
     */
    public final ArrayList<AuctionSummaryEntry> filterBidAuctions(List<AuctionSummaryEntry> items) {
        // Reads the profile record on every iteration. A null record or null registrations yields
        // an empty list. Example: auctions A and B with one registration for B holding 2 bids
        // gives [B] with that registration attached to B. A registration with 0 bids drops its
        // auction. The first registration whose auction id matches wins.
        ArrayList<AuctionSummaryEntry> filtered = new ArrayList<AuctionSummaryEntry>();

        for (AuctionSummaryEntry auction : items) {
            String myId = auction.getId();
            RegistrationEntry matchingRegistration = null;

            // keep only auctions where the customer's registration has bids placed
            CustomerDetailRecord customer = getBaseApplication().getUserController().customerDetailRecord;
            RegistrationEntry[] registrations = customer != null ? customer.getRegistrations() : null;
            if (registrations != null) {
                for (RegistrationEntry registration : registrations) {
                    if (registration.getAuctionId().equals(myId)) {
                        matchingRegistration = registration;
                        break;
                    }
                }
            }

            if (matchingRegistration != null && matchingRegistration.getAllBidsCount() > 0) {
                auction.setRegistrationEntry(matchingRegistration);
                filtered.add(auction);
            }
        }

        return filtered;
    }

    /**
     * Runs on both profile success and failure, so a held response is always released once the
     * refresh ends. The response is filtered again against the record now available. Clearing the
     * field makes a second profile event do nothing.
     */
    public final void applyPendingResponse() {
        if (pendingResponse != null) {
            if (emptyView != null) {
                EmptyViewLayout.Helper.hide(emptyView);
            }
            List<AuctionSummaryEntry> auctions = pendingResponse.auctions;
            auctions = filterBidAuctions(auctions);
            appendAuctions(auctions, pendingResponse.queryInfo);
            pendingResponse = null;
        }
    }

    @Override
    public final void showError(Exception err) {
        if (emptyView != null) {
            if (err instanceof ClientEmptyResultsException) {
                if (mode == MODE_PAST) {
                    EmptyViewLayout.Helper.displayNoPastBids(emptyView);
                } else {
                    EmptyViewLayout.Helper.displayNoPlacedBids(emptyView);
                }
            } else {
                super.showError(err);
            }
        }
    }

    public void onEventMainThread(UserProfileRefreshErrorEvent response) {
        applyPendingResponse();
    }

    @Override
    public void onEventMainThread(GetAuctionsResponseEvent response) {
        // Responses for other URLs, such as other fragments' requests on the shared bus, are
        // ignored, as in the parent.
        if (!response.url.equals(pageUrl)) {
            return;
        }

        // keep the response until the profile arrives when it has not been loaded yet
        pendingResponse = response;

        // An empty result is held only while the profile was requested but has no record yet; the
        // held response is applied by a profile event. Otherwise the response is applied now.
        ArrayList<AuctionSummaryEntry> auctions = filterBidAuctions(response.auctions);
        // Example: the profile is refreshing, its record is still null and no auction passes the
        // filter, so the response stays held. If the record exists but holds no bids, the empty
        // list is appended, and appendAuctions then shows the no-placed-bids view.
        boolean forceAddAuctions = auctions.isEmpty() && BaseApplication.getAppInstance().getUserController().customerDetailRecord == null && BaseApplication.getAppInstance().getUserController().isRefreshing;
        if (!forceAddAuctions) {
            appendAuctions(auctions, response.queryInfo);
            pendingResponse = null;
        }
    }

    @Override
    public void onEventMainThread(GetAuctionsErrorEvent error) {

        // The error is wrapped, so it is never a ClientEmptyResultsException and always shows the
        // unknown-error view. Only errors for this list's URL are taken, and there is no crouton.
        if (!error.url.equals(pageUrl)) {
            return;
        }
        // The cause is kept inside the new exception, so the log entry still carries the original
        // error.
        Exception exception = new Exception(error.getError());
        this.error = exception;
        Log.e("o0", "volleyError", this.error);
        // Clears the keep-appending flag that loadPage set before the request.
        listAdapter.setKeepOnAppending(false);
        showError(this.error);
    }
}

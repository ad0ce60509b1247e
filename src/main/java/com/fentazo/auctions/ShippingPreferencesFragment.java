/*
 * Loads the upcoming auctions the user is registered for through a background GetAuctionsJob and
 * lists them, with a progress bar while loading and an empty view for no results or errors. items
 * is the fragment's own copy of the data and outlives the view; the adapter's entries are rebuilt
 * from it in onCreateView and notifyAdapterChanged. Results arrive as EventBus events only while
 * the fragment is started, picked out by request URL, and each successful load is also reported to
 * the host.
 */
package com.fentazo.auctions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fentazo.auctions.adapter.ShippingPreferenceAdapter;
import com.fentazo.auctions.event.GetAuctionsErrorEvent;
import com.fentazo.auctions.event.GetAuctionsResponseEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.auction.GetAuctionsJob;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.ui.widget.EmptyViewLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * The upcoming auctions the user is registered for, each with the shipping method of the
 * registration. A tap hands the auction to the host (openAuctionResults), which offers the methods.
 */
public class ShippingPreferencesFragment extends BaseQueryFragment {

    /**
     * Fixed at construction and used both for the job and to recognise this fragment's responses
     * among all auction events on the bus.
     */
    public final String auctionsUrl = AuctionsApiURLs.getUpcomingAuctionsURL();
    /**
     * Filled only from response events; empty means nothing has loaded, which decides whether
     * onStart loads and whether the progress bar shows.
     */
    public final ArrayList<AuctionSummaryEntry> items = new ArrayList<>();
    public AuctionActionListener callbacks;
    public ShippingPreferenceAdapter adapter;
    public ListView listView;
    public EmptyViewLayout emptyView;
    public View progressBar;

    @Override
    public String getAnalyticsScreenName() {
        return "ShippingPreferencesScreen";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AuctionActionListener) {
            callbacks = (AuctionActionListener) context;
        }
    }

    @Override
    public void onDetach() {
        callbacks = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_list, container, false);
        listView = view.findViewById(R.id.list);
        emptyView = view.findViewById(R.id.emptyViewLayout);
        progressBar = view.findViewById(R.id.progressBar);

        adapter = new ShippingPreferenceAdapter(getActivity());
        // Refills from items so a recreated view shows data already loaded without another
        // request.
        adapter.entries.addAll(items);
        listView.setAdapter(adapter);
        // The fragment handles both row taps (onItemClick) and empty-view taps (onClick).
        listView.setOnItemClickListener(this);
        emptyView.setOnClickListener(this);
        progressBar.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered before load so the response cannot be missed while started; a response sent
        // while stopped is lost, items stays empty and the next onStart loads again.
        EventBus.getDefault().register(this);
        if (items.isEmpty()) {
            load();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void load() {
        EmptyViewLayout.Helper.hide(emptyView);
        progressBar.setVisibility(View.VISIBLE);
        getBaseApplication().getAuctionController().jobManager
                .addJobInBackground(new GetAuctionsJob(auctionsUrl, GetAuctionsJob.IsRegistered.ALWAYS));
    }

    public void onEventMainThread(GetAuctionsResponseEvent event) {
        // Events for auction loads from other URLs belong to other screens and are ignored.
        if (!auctionsUrl.equals(event.url)) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        items.clear();
        items.addAll(event.auctions);
        notifyAdapterChanged();
        // Zero registered upcoming auctions shows the zero-auctions message instead of a blank
        // list.
        if (items.isEmpty()) {
            EmptyViewLayout.Helper.displayZeroAuctions(emptyView);
        }
        if (callbacks != null) {
            // The host is told on every successful load, also when the list is empty.
            callbacks.onListUpdated(items);
        }
    }

    public void onEventMainThread(GetAuctionsErrorEvent event) {
        if (!auctionsUrl.equals(event.url)) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        EmptyViewLayout.Helper.displayUnknownError(emptyView);
    }

    @Override
    public ArrayList<AuctionSummaryEntry> getItems() {
        return items;
    }

    @Override
    public void notifyAdapterChanged() {
        adapter.entries.clear();
        adapter.entries.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        // Clearing first empties the visible list while the new load runs.
        items.clear();
        notifyAdapterChanged();
        load();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.emptyViewLayout) {
            refresh();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AuctionSummaryEntry auction = (AuctionSummaryEntry) parent.getItemAtPosition(position);
        // Ignores a null row and taps made while no host is attached.
        if (auction != null && callbacks != null) {
            callbacks.openAuctionResults(auction);
        }
    }
}

package com.fentazo.auctions.adapter;

import android.widget.BaseAdapter;

import com.fentazo.auctions.svc.node.AuctionSummaryEntry;

import java.util.ArrayList;

/**
 * Base of the adapters of auction lists: the auctions loaded so far, one row each.
 */
public abstract class AuctionListAdapter extends BaseAdapter {

    /** The auctions in list order; the owner adds each loaded page and then notifies. */
    public final ArrayList<AuctionSummaryEntry> entries = new ArrayList<>();

    /**
     * The list stays empty until the first page of auctions is added.
     */
    @Override
    public int getCount() {
        return entries.size();
    }

    /**
     * The auction at the position, or null past the end of the list.
     */
    @Override
    public Object getItem(int position) {
        return position >= 0 && position < entries.size() ? entries.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when rows are inserted.
        return position;
    }
}

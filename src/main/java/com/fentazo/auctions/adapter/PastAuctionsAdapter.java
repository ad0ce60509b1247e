package com.fentazo.auctions.adapter;

import android.content.Context;

/**
 * Base of the adapter of the past auctions list.
 */
public abstract class PastAuctionsAdapter extends AuctionListAdapter {

    public static PastAuctionsAdapter create(Context context) {
        // There is always this one class; initialize runs before it is returned, so rows can be
        // built at once.
        PastAuctionsAdapter adapter = new PastAuctionsAdapterImpl();
        adapter.initialize(context);
        return adapter;
    }

    /**
     * Gets the adapter ready to build rows in the context.
     */
    public abstract void initialize(Context context);
}

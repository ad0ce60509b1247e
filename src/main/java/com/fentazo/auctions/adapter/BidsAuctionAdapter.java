package com.fentazo.auctions.adapter;

import android.content.Context;

/**
 * Base of the adapters of the lists of auctions the user bid in.
 */
public abstract class BidsAuctionAdapter extends AuctionListAdapter {

    /**
     * Gives the adapter the context it builds its rows in, before the first row.
     */
    public abstract void attachContext(Context context);
}

package com.fentazo.auctions.adapter;

import android.content.Context;

/**
 * Base of the adapter of the auction calendar.
 */
public abstract class CalendarAdapter extends AuctionListAdapter {

    public static CalendarAdapter createInstance(Context context) {
        // The only concrete calendar adapter this hands out is CalendarAdapterImpl.
        return new CalendarAdapterImpl(context);
    }

    /**
     * Gets the adapter ready to build rows in the context.
     */
    public abstract void initialize(Context context);
}

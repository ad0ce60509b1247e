package com.fentazo.auctions.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * The views of a row of the bid history, kept as the row's tag so they are looked up once.
 */
public final class BidHistoryViewHolder {
    /**
     * These are set once when the row is created and read on each bind.
     */
    public TextView time;
    public TextView message;
    public TextView amount;
    public View yourBid;
}

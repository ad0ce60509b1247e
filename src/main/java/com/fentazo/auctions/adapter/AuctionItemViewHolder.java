package com.fentazo.auctions.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of an auction item row of the account screen, kept as the row's tag so they are looked
 * up once.
 */
public final class AuctionItemViewHolder {
    /**
     * These are set once when the row view is created and read on each bind.
     */
    public ImageView thumb;
    public TextView title;
    public TextView estimate;
    public TextView live;
    public TextView bid;
    public TextView startingTime;
}

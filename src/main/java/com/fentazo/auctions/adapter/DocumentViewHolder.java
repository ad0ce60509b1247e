package com.fentazo.auctions.adapter;

import android.widget.TextView;

/**
 * The views of a row of the documents list, kept as the row's tag so they are looked up once.
 */
public final class DocumentViewHolder {
    /**
     * These are set once when the row is created and read on each bind.
     */
    public TextView titleView;
    public TextView descriptionView;
}

package com.fentazo.auctions.adapter;

import android.widget.TextView;

/**
 * The views of a row of the lot groups list, kept as the row's tag so they are looked up once.
 */
public final class GroupRowViewHolder {
    /**
     * These are set once when the row is created and read on each bind.
     */
    public TextView nameView;
    public TextView lotCountView;
    public TextView quantityView;
    public TextView totalPriceView;
}

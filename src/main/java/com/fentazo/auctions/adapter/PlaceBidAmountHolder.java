package com.fentazo.auctions.adapter;

import android.widget.TextView;

/**
 * The views of a row of the bid amounts list, kept as the row's tag so they are looked up once.
 */
public final class PlaceBidAmountHolder {
    /**
     * The row's only view, showing one bid amount.
     */
    public TextView textView;
}

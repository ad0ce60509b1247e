package com.fentazo.auctions.adapter;

import android.widget.TextView;

/**
 * The views of a row of the shipping preferences list, kept as the row's tag so they are looked up
 * once.
 */
public final class ShippingViewHolder {
    /**
     * Plain fields with no logic, for one shipping preference row.
     */
    public TextView title;
    public TextView eventDate;
    public TextView shippingOption;
}

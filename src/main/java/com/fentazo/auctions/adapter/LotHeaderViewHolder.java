package com.fentazo.auctions.adapter;

import android.widget.TextView;

/**
 * The views of a section header row of the auction lots list, kept as the row's tag so they are
 * looked up once.
 */
public final class LotHeaderViewHolder {
    /**
     * Plain fields with no logic; whoever inflates the header row assigns them.
     */
    public TextView title;
    public TextView info;
}

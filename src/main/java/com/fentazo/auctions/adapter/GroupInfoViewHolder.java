/*
 * Caches the four views of a group-info layout, looked up once, so callers can set its title and
 * quantity and wire its details button without further lookups.
 */
package com.fentazo.auctions.adapter;

import android.view.View;
import android.widget.TextView;

import com.fentazo.auctions.numisbalt.R;

public final class GroupInfoViewHolder {
    public final TextView quantityView;
    public final TextView titleView;
    public final View detailsButton;
    public final View infoLayout;

    /**
     * Finds each view by id inside the given view; an id absent from that layout leaves its field
     * null.
     */
    public GroupInfoViewHolder(final View view) {
        this.titleView = (TextView) view.findViewById(R.id.group_info_title);
        this.quantityView = (TextView) view.findViewById(R.id.group_info_quantity);
        this.detailsButton = view.findViewById(R.id.group_info_show_details);
        this.infoLayout = view.findViewById(R.id.group_info_layout);
    }
}

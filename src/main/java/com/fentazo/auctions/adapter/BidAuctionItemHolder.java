/*
 * Caches the thumbnail, title, time and group-and-bid-count views of one bid auction row, so the
 * lookups happen once per inflated view rather than on every bind.
 */
package com.fentazo.auctions.adapter;

import android.view.View;
import android.widget.TextView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.NetworkImageView;

public final class BidAuctionItemHolder {
    public final NetworkImageView thumbnail;
    public final TextView title;
    public final TextView time;
    public final TextView groupsBidsCount;

    /**
     * Each field stays null when the given view has no child with the matching id, and nothing
     * here checks for that.
     */
    public BidAuctionItemHolder(View view) {
        thumbnail = view.findViewById(R.id.bid_auction_item_thumbnail);
        title = view.findViewById(R.id.bid_auction_item_title);
        time = view.findViewById(R.id.bid_auction_item_time);
        groupsBidsCount = view.findViewById(R.id.bid_auction_item_groups_bids_count);
    }
}

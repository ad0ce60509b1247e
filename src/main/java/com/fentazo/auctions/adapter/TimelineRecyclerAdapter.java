package com.fentazo.auctions.adapter;

import app.lot.base.LotAdapterBase;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

/**
 * Base of the live sale timeline: one cell per lot of the sale, with placeholders for lots not
 * loaded yet and the lot on the block as the selected position.
 */
public abstract class TimelineRecyclerAdapter extends LotAdapterBase {

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void replaceItem(int position, AuctionLotSummaryEntry entry) {
        // Out-of-range positions are ignored, so a lot for a cell not yet in the list changes
        // nothing and notifies nothing.
        if (position >= 0 && position < items.size()) {
            items.set(position, entry);
            notifyItemChanged(position);
        }
    }
}

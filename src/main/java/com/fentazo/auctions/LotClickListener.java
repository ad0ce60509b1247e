package com.fentazo.auctions;

import android.view.View;
import android.widget.AdapterView;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.GroupEntry;

/**
 * Row taps of the group screens: mode 0 opens a lot of the group (the list's header row is
 * position 0), mode 1 chooses the group to bid with.
 */
public final class LotClickListener implements AdapterView.OnItemClickListener {

    public final Object fragment;
    public final int mode;

    /**
     * @param fragment the GroupDetailsFragment (mode 0) or GroupSelectFragment (mode 1)
     */
    public LotClickListener(Object fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mode == 0) {
            GroupDetailsFragment details = (GroupDetailsFragment) fragment;
            // Looked up through the adapter view, so the header counts and position 0 is the
            // header row, not a lot.
            Object item = parent.getItemAtPosition(position);
            // The header and any other non-lot row are ignored, as is a tap while no callbacks are
            // set.
            if (item instanceof AuctionLotSummaryEntry && details.callbacks != null) {
                details.callbacks.openLotReview((AuctionLotSummaryEntry) item);
            }
        } else {
            GroupSelectFragment select = (GroupSelectFragment) fragment;
            // Every row of the select list must be a GroupEntry, since the cast is unchecked.
            select.setGroupEntry((GroupEntry) parent.getItemAtPosition(position));
        }
    }
}

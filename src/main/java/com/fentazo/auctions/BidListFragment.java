package com.fentazo.auctions;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.util.BaseFragment;

/**
 * List of the lots the user bid on in one auction.
 */
public abstract class BidListFragment extends BaseFragment {

    /**
     * The given lot replaces the one shown at that row.
     */
    public abstract void updateLotItem(int position, AuctionLotSummaryEntry lot);
}

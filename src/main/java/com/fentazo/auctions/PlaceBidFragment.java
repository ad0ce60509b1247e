package com.fentazo.auctions;

import android.os.Parcelable;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.GroupEntry;
import com.fentazo.auctions.util.BaseFragment;

/**
 * Bid input page of the place-bid screen for one lot, optionally bidding as a group.
 */
public abstract class PlaceBidFragment extends BaseFragment {

    /**
     * The lot being bid on; callers set it directly on the fragment.
     */
    public AuctionLotSummaryEntry lotSummary;
    /**
     * null when bidding alone rather than as a group.
     */
    public GroupEntry groupEntry;
    public BackButtonListener listener;

    /** The group chosen for the bid, or null for none. */
    public abstract void onGroupSelected(Parcelable group);
}

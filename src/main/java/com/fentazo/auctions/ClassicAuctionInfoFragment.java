package com.fentazo.auctions;

import android.os.Bundle;

import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.DefaultBuildRules;

/**
 * Information page of an auction, shown above or beside its lots. The premium layout has its own
 * page.
 */
public abstract class ClassicAuctionInfoFragment extends BaseFragment {

    public static final String ARG_AUCTION = ClassicAuctionInfoFragment.class.getSimpleName() + ".auction";

    public static ClassicAuctionInfoFragment newInstance(AuctionSummaryEntry auction) {
        // The build rules pick the page class once, at creation; a restored fragment keeps the
        // class it was given.
        ClassicAuctionInfoFragment fragment = DefaultBuildRules.getInstance().hasPremiumLayout()
            ? new ClassicAuctionInfoFragmentPremiumImpl()
            : new ClassicAuctionInfoDetailFragment();
        Bundle args = new Bundle();
        // The auction goes into the arguments, so it is restored along with the fragment.
        args.putParcelable(ARG_AUCTION, auction);
        fragment.setArguments(args);
        return fragment;
    }

    /** Shows the auction again, for example after the user's registration changed. */
    public abstract void refresh();
}

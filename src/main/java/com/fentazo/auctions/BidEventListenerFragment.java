package com.fentazo.auctions;

import android.os.Parcelable;
import android.view.View;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.GroupEntry;
import com.fentazo.auctions.util.BaseFragment;

/**
 * Bid amount page of the place-bid screen; its bid actions go to bidActionHandler, the hosting
 * place-bid activity.
 */
public abstract class BidEventListenerFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set by the host activity; the page's bid actions all go through it.
     */
    public BidEventListener bidActionHandler;
    public AuctionLotSummaryEntry lotSummary;
    public GroupEntry group;
    public int mode;

    public abstract void bindViews(View view);

    public abstract void bindLotSummary(Parcelable lotSummary);

    public abstract void setGroupEntry(Parcelable group);

    public abstract String getFormattedBidAmount();

    @Override
    public String getAnalyticsScreenName() {
        // A shared name, so every bid amount page reports as the same screen.
        return "PlaceBidScreen";
    }
}

package com.fentazo.auctions.util;

import android.view.View;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.ui.widget.AbsenteeBidView;

/**
 * Decides whether a lot screen shows its absentee (or proxy) bid view.
 */
public class AbsenteeBidViewHelper {

    /**
     * Shows the view while the lot takes bids (a proxy bid view only where proxy bidding is on)
     * and hides it otherwise.
     *
     * @return true when the visibility of the view changed; false for a null view
     */
    public boolean changeVisibility(AuctionLotSummaryEntry lot, AbsenteeBidView view) {
        // Only the view may be null; the lot must not be.
        if (view == null) {
            return false;
        }

        // A proxy bid view needs both bidding and proxy bidding on; any other mode needs bidding
        // only.
        boolean show = lot.isBiddingAvailable()
                && (view.getMode() != AbsenteeBidView.Mode.PROXY_BID
                        || DefaultBuildRules.getInstance().isProxyBiddingEnabled());
        int visibility = show ? View.VISIBLE : View.GONE;

        // The view is left untouched when it already has this visibility, so true means an actual
        // change.
        if (view.getVisibility() == visibility) {
            return false;
        }

        view.setVisibility(visibility);
        return true;
    }
}

package com.fentazo.auctions;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.GroupEntry;

/**
 * Host of GroupDetailsFragment: the actions of its cancel, continue, save and delete buttons and
 * of its lot rows.
 */
public interface BidListItemListener {

    /** Cancel: reloads the group's lots. */
    void requestGroupLots(GroupEntry group);

    /** Continue: done with the group. */
    void continueFromGroup();

    /** Save: places the group bid. */
    void onGroupSubmitted(GroupEntry group);

    /** Delete: asks before deleting the group. */
    void confirmGroupDeletion(GroupEntry group);

    /** Opens a lot of the group. */
    void openLotReview(AuctionLotSummaryEntry lot);
}

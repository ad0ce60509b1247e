package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.TimedAuctionBidEntry;

/**
 * Posted when a bid has been placed: the user's bid entry and, for timed auctions, the lot's
 * current timed bid.
 */
public class BidSubmitResponseEvent {
    public final BidEntry bidEntry;
    public final TimedAuctionBidEntry timedAuctionBid;

    /**
     * The class doc ties timedAuctionBid to timed auctions only, so check it before use for other
     * sales.
     */
    public BidSubmitResponseEvent(BidEntry bidEntry, TimedAuctionBidEntry timedAuctionBid) {
        this.bidEntry = bidEntry;
        this.timedAuctionBid = timedAuctionBid;
    }
}

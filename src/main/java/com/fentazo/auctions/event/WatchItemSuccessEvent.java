package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

/**
 * Posted when a lot has been watched or unwatched; {@code position} is the lot's position in
 * the list, or -1.
 */
public class WatchItemSuccessEvent {
    public final String lotId;
    public final boolean watched;
    public final AuctionLotSummaryEntry lot;
    public final int position;

    /**
     * position is -1 when no list row is involved, so check it before indexing.
     */
    public WatchItemSuccessEvent(String lotId, boolean watched, AuctionLotSummaryEntry lot, int position) {
        this.lotId = lotId;
        this.watched = watched;
        this.lot = lot;
        this.position = position;
    }
}

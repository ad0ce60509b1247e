package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

import errors.ErrorResult;

/**
 * Posted when watching or unwatching a lot fails; {@code isWatched} is the state that was
 * asked for and {@code position} the lot's position in the list, or -1.
 */
public class WatchItemFailedEvent extends ErrorResult {
    public final String lotId;
    public final boolean isWatched;
    public final AuctionLotSummaryEntry lot;
    public final int position;

    public WatchItemFailedEvent(Throwable error, String lotId, boolean isWatched, AuctionLotSummaryEntry lot, int position) {
        super(error);
        this.lotId = lotId;
        this.isWatched = isWatched;
        this.lot = lot;
        this.position = position;
    }
}

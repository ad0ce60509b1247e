package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

import errors.ErrorResult;

/**
 * Posted when watching or unwatching a lot fails; {@code watched} is the state that was
 * asked for and {@code position} the lot's position in the list, or -1.
 */
public class WatchItemFailedEvent extends ErrorResult {
    public final String lotId;
    public final boolean watched;
    public final AuctionLotSummaryEntry lot;
    public final int position;

    /**
     * watched is the state that was asked for, not the lot's current state; position is -1 when no
     * list row is involved.
     */
    public WatchItemFailedEvent(Throwable error, String lotId, boolean watched, AuctionLotSummaryEntry lot, int position) {
        super(error);
        this.lotId = lotId;
        this.watched = watched;
        this.lot = lot;
        this.position = position;
    }
}

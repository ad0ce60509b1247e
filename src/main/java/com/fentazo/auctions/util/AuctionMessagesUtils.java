package com.fentazo.auctions.util;

import com.fentazo.auctions.svc.api.timed.TimedAuctionEvent;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.RTTimedBid;

import java.util.List;

/**
 * Matches timed-auction socket messages with the auctions and lots a screen shows.
 */
public final class AuctionMessagesUtils {

    private AuctionMessagesUtils() {
    }

    /**
     * True when the ended auction is {@code auction}.
     */
    public static boolean isMessageForAuction(TimedAuctionEvent.AuctionEnd event, AuctionSummaryEntry auction) {
        // A null auction or a missing payload means the event is not for this screen.
        return auction != null && event.auctionEnd != null && Utils.equals(event.auctionEnd.getRowId(), auction.getId());
    }

    /**
     * True when one of the extended lots belongs to {@code auction}.
     */
    public static boolean isMessageForAuction(TimedAuctionEvent.AuctionElbeTiaExtendedEndTime event, AuctionSummaryEntry auction) {
        // Any missing part of the payload means the event is not for this auction.
        if (auction == null || event.extendedEndTime == null || event.extendedEndTime.getLots() == null) {
            return false;
        }
        for (AuctionLotSummaryEntry lot : event.extendedEndTime.getLots()) {
            // One matching lot is enough; lots with no auction are passed over.
            if (lot.getAuction() != null && Utils.equals(lot.getAuction().getId(), auction.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the bid is on one of {@code lots} and newer than what the list holds: its sequence
     * number is above the listed lot's, or 0 (not numbered).
     */
    public static boolean isBidEventValid(RTTimedBid bid, List<AuctionLotSummaryEntry> lots) {
        String lotId = getAuctionLotId(bid);
        if (lotId == null || lots == null) {
            return false;
        }
        // getAuctionLot is non-null here, since lotId came from it.
        int sequenceNumber = bid.getAuctionLot().getSequenceNumber();
        for (AuctionLotSummaryEntry lot : lots) {
            if (lot != null && lotId.equals(lot.getId())) {
                // The first lot with the id decides. E.g. listed at 4: a bid numbered 5 or 0 is
                // valid, 4 or 3 is stale.
                return sequenceNumber == 0 || sequenceNumber > lot.getSequenceNumber();
            }
        }
        return false;
    }

    /**
     * The id of the lot the bid is on, or null.
     */
    public static String getAuctionLotId(RTTimedBid bid) {
        return bid == null || bid.getAuctionLot() == null ? null : bid.getAuctionLot().getId();
    }
}

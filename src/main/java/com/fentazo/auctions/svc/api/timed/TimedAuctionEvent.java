package com.fentazo.auctions.svc.api.timed;

import com.fentazo.auctions.svc.node.RTAuctionElbeTiaEndMessage;
import com.fentazo.auctions.svc.node.RTAuctionElbeTiaExtendedEndTime;
import com.fentazo.auctions.svc.node.RTAuctionEnd;
import com.fentazo.auctions.svc.node.RTAuctionLotEnd;
import com.fentazo.auctions.svc.node.RTAuctionParticularLotExtendedEndTime;
import com.fentazo.auctions.svc.node.RTOutbid;
import com.fentazo.auctions.svc.node.RTTimedBid;

/**
 * Events of the timed auction socket bus: the connection requests TimedAuctionService handles,
 * and each realtime message it receives, wrapped for the screens.
 */
public final class TimedAuctionEvent {

    /**
     * Only a namespace; each nested class is one bus event type.
     */
    private TimedAuctionEvent() {
    }

    /** Asks the service to connect to the realtime messaging service. */
    public static final class Connect {
    }

    /** Asks the service to disconnect from the realtime messaging service. */
    public static final class Disconnect {
    }

    /** The connection failed with {@code exception}; {@code code} is the service's reason code. */
    public static final class ConnectError {
        /**
         * Public final fields are set once in the constructor and read directly by subscribers.
         */
        public final int code;
        public final Exception exception;

        public ConnectError(int code, Exception exception) {
            this.code = code;
            this.exception = exception;
        }
    }

    /** A bid was placed on a lot. */
    public static final class Bid {
        /**
         * Each wrapper holds one realtime message, so subscribers choose messages by event class.
         */
        public final RTTimedBid bid;

        public Bid(RTTimedBid bid) {
            this.bid = bid;
        }
    }

    /** The user was outbid on a lot. */
    public static final class Outbid {
        public final RTOutbid outbid;

        public Outbid(RTOutbid outbid) {
            this.outbid = outbid;
        }
    }

    /** An auction ended. */
    public static final class AuctionEnd {
        public final RTAuctionEnd auctionEnd;

        public AuctionEnd(RTAuctionEnd auctionEnd) {
            this.auctionEnd = auctionEnd;
        }
    }

    /** A lot ended. */
    public static final class AuctionLotEnd {
        public final RTAuctionLotEnd lotEnd;

        public AuctionLotEnd(RTAuctionLotEnd lotEnd) {
            this.lotEnd = lotEnd;
        }
    }

    /** The end time of a lot group's lots was extended. */
    public static final class AuctionElbeTiaExtendedEndTime {
        public final RTAuctionElbeTiaExtendedEndTime extendedEndTime;

        public AuctionElbeTiaExtendedEndTime(RTAuctionElbeTiaExtendedEndTime extendedEndTime) {
            this.extendedEndTime = extendedEndTime;
        }
    }

    /** The end time of some lots was extended. */
    public static final class AuctionParticularLotExtendedEndTime {
        public final RTAuctionParticularLotExtendedEndTime endTime;

        public AuctionParticularLotExtendedEndTime(RTAuctionParticularLotExtendedEndTime endTime) {
            this.endTime = endTime;
        }
    }

    /** A lot group ended. */
    public static final class AuctionElbeTiaEndMessage {
        public final RTAuctionElbeTiaEndMessage groupEnd;

        public AuctionElbeTiaEndMessage(RTAuctionElbeTiaEndMessage groupEnd) {
            this.groupEnd = groupEnd;
        }
    }
}

package com.fentazo.auctions.svc.api.live;

import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.JoinRoomResponse;
import com.fentazo.auctions.svc.node.RTBid;
import com.fentazo.auctions.svc.node.RTLotMessage;
import com.fentazo.auctions.svc.node.RTState;

import java.math.BigDecimal;

/**
 * Events of a live sale: joining the auction room, the room's realtime updates posted on the
 * live sales bus, and the requests the live sale screen posts to the live auction connection.
 */
public final class LiveSales {

    /**
     * Only a namespace for the event classes; it is never instantiated.
     */
    private LiveSales() {
    }

    /** The user joined the live auction room of {@code auction}. */
    public static final class JoinRoomResponseEvent {
        /**
         * All event fields are final, so an event does not change after it is posted.
         */
        private final JoinRoomResponse joinRoomResponse;
        private final AuctionSummaryEntry auction;

        public JoinRoomResponseEvent(JoinRoomResponse joinRoomResponse, AuctionSummaryEntry auction) {
            this.joinRoomResponse = joinRoomResponse;
            this.auction = auction;
        }

        public JoinRoomResponse getJoinRoomResponse() {
            return joinRoomResponse;
        }

        public AuctionSummaryEntry getAuction() {
            return auction;
        }
    }

    /**
     * Joining a live auction room failed; {@code errorClass} is the server's error class when
     * the server refused the join.
     */
    public static final class JoinRoomErrorEvent {
        private final RuntimeException exception;
        private final String errorClass;
        private final AuctionSummaryEntry auction;

        /**
         * For failures with neither a server error class nor a known auction; both stay null.
         */
        public JoinRoomErrorEvent(RuntimeException exception) {
            this(exception, null, null);
        }

        /**
         * errorClass stays null. Only the three-argument form sets it.
         */
        public JoinRoomErrorEvent(RuntimeException exception, AuctionSummaryEntry auction) {
            this(exception, null, auction);
        }

        public JoinRoomErrorEvent(RuntimeException exception, String errorClass, AuctionSummaryEntry auction) {
            this.exception = exception;
            this.errorClass = errorClass;
            this.auction = auction;
        }

        public RuntimeException getException() {
            return exception;
        }

        public String getErrorClass() {
            return errorClass;
        }

        public AuctionSummaryEntry getAuction() {
            return auction;
        }
    }

    /** The live sale screen asks the connection to reconnect to the room. */
    public static final class RequestWebSocketConnectionEvent {
    }

    /** The live sale screen leaves the room. */
    public static final class LeaveRoomEvent {
    }

    /** The live sale screen places a bid of {@code bid} on the lot, or group, {@code id}. */
    public static final class BidEvent {
        /**
         * True when id names a lot group rather than a single lot.
         */
        private final boolean group;
        private final String id;
        /**
         * BigDecimal keeps the amount exact; nothing here rounds it.
         */
        private final BigDecimal bid;

        public BidEvent(boolean group, String id, BigDecimal bid) {
            this.group = group;
            this.id = id;
            this.bid = bid;
        }

        public boolean isGroup() {
            return group;
        }

        public String getId() {
            return id;
        }

        public BigDecimal getBid() {
            return bid;
        }
    }

    /** A new bid was placed on the current lot. */
    public static final class NewBidEvent {
        private final RTBid bid;

        public NewBidEvent(RTBid bid) {
            this.bid = bid;
        }

        public RTBid getBid() {
            return bid;
        }
    }

    /** A bid on the current lot was cancelled. */
    public static final class CancelledBidEvent {
        private final RTBid bid;

        public CancelledBidEvent(RTBid bid) {
            this.bid = bid;
        }

        public RTBid getBid() {
            return bid;
        }

        @Override
        public String toString() {
            // Used in logs; the bid part relies on RTBid's own toString.
            return "CancelledBidEvent{bid=" + bid + '}';
        }
    }

    /** The asking price of the current lot changed. */
    public static final class AskingPriceChangedEvent {
        private final RTState state;

        public AskingPriceChangedEvent(RTState state) {
            this.state = state;
        }

        public RTState getState() {
            return state;
        }
    }

    /** The auctioneer gave the fair warning on the current lot. */
    public static final class FairWarningEvent {
    }

    /** The auctioneer made the last call on the current lot. */
    public static final class LastCallEvent {
    }

    /** The current lot was paused. */
    public static final class LotPausedEvent {
    }

    /** The current lot was resumed. */
    public static final class LotResumedEvent {
        /**
         * Unlike LotPausedEvent, this event carries the lot's RTState.
         */
        private final RTState state;

        public LotResumedEvent(RTState state) {
            this.state = state;
        }

        public RTState getState() {
            return state;
        }
    }

    /** The current lot was passed. */
    public static final class LotPassedEvent {
    }

    /** The current lot closed. */
    public static final class LotClosedEvent {
        private final RTState state;

        public LotClosedEvent(RTState state) {
            this.state = state;
        }

        public RTState getState() {
            return state;
        }
    }

    /** The current lot closed with the user's bid as the highest. */
    public static final class WonLotEvent {
        /**
         * Same RTState payload as LotClosedEvent; only the class tells a win apart.
         */
        private final RTState state;

        public WonLotEvent(RTState state) {
            this.state = state;
        }

        public RTState getState() {
            return state;
        }
    }

    /** The room sent a new lot message. */
    public static final class LotMessageEvent {
        private final RTLotMessage lotMessage;

        public LotMessageEvent(RTLotMessage lotMessage) {
            this.lotMessage = lotMessage;
        }

        public RTLotMessage getLotMessage() {
            return lotMessage;
        }
    }
}

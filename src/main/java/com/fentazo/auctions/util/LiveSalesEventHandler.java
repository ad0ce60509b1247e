/*
 * For each room event type, calls the matching method on one of the two receivers, then posts any
 * follow-up event on the same bus. Posting comes after the receiver call in every case. register
 * must run before any room event arrives, because the posts use the bus it stores. The event's
 * type string decides which class the message is cast to, so a type paired with the wrong message
 * class fails with ClassCastException. A type that has no case is dropped without any call or
 * post.
 */
package com.fentazo.auctions.util;

import android.content.Context;

import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.lot_group.review.LotClickedMessage;
import com.fentazo.auctions.lot_group.selection.messages.StartSelectingLotsMessage;
import com.fentazo.auctions.svc.api.live.LiveAuctionService;
import com.fentazo.auctions.svc.api.live.LiveSales;
import com.fentazo.auctions.svc.node.JoinRoomResponse;
import com.fentazo.auctions.svc.node.LiveBidResponse;
import com.fentazo.auctions.svc.node.RTBid;
import com.fentazo.auctions.svc.node.RTCurrentAbsenteeBid;
import com.fentazo.auctions.svc.node.RTLotMessage;
import com.fentazo.auctions.svc.node.RTLotStatusUpdate;
import com.fentazo.auctions.svc.node.RTOffIncrementBidding;
import com.fentazo.auctions.svc.node.RTPendingBid;
import com.fentazo.auctions.svc.node.RTPreviousLotsUpdate;
import com.fentazo.auctions.svc.node.RTState;

import de.greenrobot.event.EventBus;

/**
 * Hands what LiveAuctionService posts on the live sales bus to the live sale screen, on the main
 * thread, and then posts the events the screen's fragments follow (LiveSales.*, the LotWrapper of
 * a new lot, the lot group selection messages), so that the screen has taken each change first.
 */
public class LiveSalesEventHandler {

    private final LiveSalesMessageReceiver messageReceiver;
    private final LiveSalesErrorReceiver errorReceiver;
    /**
     * Set only by register, and used by every post in onEventMainThread.
     */
    private EventBus liveSalesBus;

    public LiveSalesEventHandler(LiveSalesMessageReceiver messageReceiver, LiveSalesErrorReceiver errorReceiver) {
        this.messageReceiver = messageReceiver;
        this.errorReceiver = errorReceiver;
    }

    public void register(Context context) {
        liveSalesBus = BaseApplication.get(context).getLiveSalesEventBus();
        // The check means that calling register a second time does not register the handler twice.
        if (!liveSalesBus.isRegistered(this)) {
            liveSalesBus.register(this);
        }
    }

    public void unregister(Context context) {
        BaseApplication.get(context).getLiveSalesEventBus().unregister(this);
    }

    /**
     * greenrobot EventBus calls methods named onEventMainThread on the main thread and picks the
     * method by the posted object's type.
     */
    public void onEventMainThread(LotClickedMessage message) {
        messageReceiver.onMessage(message);
    }

    public void onEventMainThread(LiveAuctionService.RoomEvent event) {
        // The message's class depends on event.type. Each case casts it to the class that type
        // carries.
        Object message = event.message;
        switch (event.type) {
            case "joined":
                JoinRoomResponse room = (JoinRoomResponse) message;
                messageReceiver.onJoinRoom(room.getUserDetails(), room.getVideo());
                break;
            case "connected":
                messageReceiver.onConnected();
                break;
            case "lot":
                // One wrapper is built. The same instance goes to the receiver and onto the bus.
                LotWrapper lotWrapper = new LotWrapper((RTLotMessage) message);
                messageReceiver.onLotMessage(lotWrapper);
                // The new lot is posted twice: once as the wrapper and once as a LotMessageEvent
                // that carries the raw message.
                liveSalesBus.post(lotWrapper);
                liveSalesBus.post(new LiveSales.LotMessageEvent((RTLotMessage) message));
                break;
            case "asking_price_changed":
                messageReceiver.onAskingPriceChanged((RTState) message);
                liveSalesBus.post(new LiveSales.AskingPriceChangedEvent((RTState) message));
                break;
            // Like highest_bidder, the message, bid_sent, pending, absentee, off-increment,
            // previous-lots and lot-status types reach only the receiver and post nothing.
            case "highest_bidder":
                messageReceiver.onHighestBidder((RTState) message);
                break;
            case "fair_warning":
                messageReceiver.onFairWarning((RTState) message);
                // The fair warning, last call, paused and passed events carry no state. Their
                // subscribers see only that the change happened.
                liveSalesBus.post(new LiveSales.FairWarningEvent());
                break;
            case "last_call":
                messageReceiver.onLastCall((RTState) message);
                liveSalesBus.post(new LiveSales.LastCallEvent());
                break;
            case "lot_paused":
                messageReceiver.onLotPaused((RTState) message);
                liveSalesBus.post(new LiveSales.LotPausedEvent());
                break;
            case "lot_resumed":
                messageReceiver.onLotResumed((RTState) message);
                liveSalesBus.post(new LiveSales.LotResumedEvent((RTState) message));
                break;
            case "lot_passed":
                messageReceiver.onLotPassed();
                liveSalesBus.post(new LiveSales.LotPassedEvent());
                break;
            case "lot_closed":
                messageReceiver.onLotClosed((RTState) message);
                // lot_closed, lot_won and lot_subject_to each call their own receiver method, but
                // all three post the same pair of events.
                postLotClosed((RTState) message);
                break;
            case "lot_won":
                messageReceiver.onLotWon((RTState) message);
                postLotClosed((RTState) message);
                break;
            case "lot_subject_to":
                messageReceiver.onLotSubjectTo((RTState) message);
                postLotClosed((RTState) message);
                break;
            case "message":
                messageReceiver.onPlainMessage((RTState) message);
                break;
            case "bid":
                messageReceiver.onNewBid((RTBid) message);
                liveSalesBus.post(new LiveSales.NewBidEvent((RTBid) message));
                break;
            case "bid_cancelled":
                messageReceiver.onCancelledBid((RTBid) message);
                liveSalesBus.post(new LiveSales.CancelledBidEvent((RTBid) message));
                break;
            case "bid_rejected":
                // A rejected bid carries no exception, so the error receiver is called without
                // one.
                errorReceiver.onRejectedBid();
                break;
            case "bid_sent":
                messageReceiver.onBidSent((LiveBidResponse) message);
                break;
            case "pending_bid":
                messageReceiver.onPendingBids((RTPendingBid) message);
                break;
            case "absentee_bid":
                messageReceiver.onCurrenAbsenteeBid((RTCurrentAbsenteeBid) message);
                break;
            case "off_increment_bidding":
                messageReceiver.onOffIncrementBidding((RTOffIncrementBidding) message);
                break;
            case "previous_lots":
                messageReceiver.onPreviousLotsUpdate((RTPreviousLotsUpdate) message);
                break;
            case "lot_status":
                messageReceiver.onLotStatusUpdate((RTLotStatusUpdate) message);
                break;
            case "start_selecting_lots":
                messageReceiver.onMessage((StartSelectingLotsMessage) message);
                // The StartSelectingLotsMessage is posted as it is, not wrapped in an event.
                liveSalesBus.post(message);
                break;
            case "selecting_lots_finished":
            // These two lot-selection messages skip the receivers and are only posted.
            case "select_lots_response":
                liveSalesBus.post(message);
                break;
            case "bid_error":
                // The three error types carry an Exception as their message.
                errorReceiver.onBidError((Exception) message);
                break;
            case "join_error":
                errorReceiver.onJoinRoomError((Exception) message);
                break;
            case "connection_error":
                errorReceiver.onConnectionError((Exception) message);
                break;
        }
    }

    /**
     * The history shows a closed lot as closed or won, whichever fits the high bid.
     */
    private void postLotClosed(RTState state) {
        // Both events are posted every time with the same state, LotClosedEvent first.
        liveSalesBus.post(new LiveSales.LotClosedEvent(state));
        liveSalesBus.post(new LiveSales.WonLotEvent(state));
    }
}

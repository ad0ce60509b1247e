/*
 * Callbacks that LiveSalesEventHandler makes on the main thread, mostly one per room event type.
 * Most lot-state callbacks take the RTState the event carried. The handler posts the matching bus
 * event only after the callback returns.
 */
package com.fentazo.auctions.util;

import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.lot_group.review.LotClickedMessage;
import com.fentazo.auctions.lot_group.selection.messages.SelectingLotsFinishedMessage;
import com.fentazo.auctions.lot_group.selection.messages.StartSelectingLotsMessage;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.svc.node.LiveBidResponse;
import com.fentazo.auctions.svc.node.RTBid;
import com.fentazo.auctions.svc.node.RTCurrentAbsenteeBid;
import com.fentazo.auctions.svc.node.RTLotStatusUpdate;
import com.fentazo.auctions.svc.node.RTOffIncrementBidding;
import com.fentazo.auctions.svc.node.RTPendingBid;
import com.fentazo.auctions.svc.node.RTPreviousLotsUpdate;
import com.fentazo.auctions.svc.node.RTState;
import com.fentazo.auctions.svc.node.VideoMetaData;

/**
 * Receives the messages of a live sale room: the room and its lots, bids, the lot states and the
 * lot-group selection messages.
 */
public interface LiveSalesMessageReceiver {

    /**
     * Called for "joined", with the details and video taken from the joined room's
     * JoinRoomResponse.
     */
    void onJoinRoom(CustomerDetailRecord customerDetails, VideoMetaData videoMetaData);

    void onConnected();

    void onLotMessage(LotWrapper lotWrapper);

    void onAskingPriceChanged(RTState state);

    void onBidSent(LiveBidResponse liveBidResponse);

    void onNewBid(RTBid bid);

    void onCancelledBid(RTBid bid);

    /**
     * Called for "highest_bidder". No bus event follows it.
     */
    void onHighestBidder(RTState state);

    /**
     * Called for "absentee_bid".
     */
    void onCurrenAbsenteeBid(RTCurrentAbsenteeBid bid);

    void onPendingBids(RTPendingBid pendingBid);

    void onPreviousLotsUpdate(RTPreviousLotsUpdate update);

    void onOffIncrementBidding(RTOffIncrementBidding message);

    void onFairWarning(RTState state);

    void onLastCall(RTState state);

    /**
     * onLotClosed, onLotWon and onLotSubjectTo are followed by the same closed and won events on
     * the bus.
     */
    void onLotClosed(RTState state);

    void onLotResumed(RTState state);

    void onLotPaused(RTState state);

    void onLotSubjectTo(RTState state);

    void onLotWon(RTState state);

    void onLotPassed();

    /**
     * Called for room events of type "message".
     */
    void onPlainMessage(RTState state);

    void onLotStatusUpdate(RTLotStatusUpdate update);

    /**
     * These two overloads are chosen by the argument's type: a lot-selection start from the room,
     * or a lot clicked message from the bus.
     */
    void onMessage(StartSelectingLotsMessage message);

    void onMessage(LotClickedMessage message);

    void openLotSelectionConfirmed(LotWrapper lotWrapper, StartSelectingLotsMessage startSelectingLotsMessage,
            SelectingLotsFinishedMessage selectingLotsFinishedMessage);
}

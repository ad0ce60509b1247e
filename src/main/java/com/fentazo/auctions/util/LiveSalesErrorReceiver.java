package com.fentazo.auctions.util;

/**
 * Receives the failures of a live sale room: connection, joining and bidding.
 */
public interface LiveSalesErrorReceiver {

    void onConnectionError(Exception e);

    void onJoinRoomError(Exception e);

    void onBidError(Exception e);

    /**
     * A rejected bid arrives without an exception, unlike the three failures above.
     */
    void onRejectedBid();
}

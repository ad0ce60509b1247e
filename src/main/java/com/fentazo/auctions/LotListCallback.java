package com.fentazo.auctions;

/**
 * Marks an activity that hosts UserAuctionBidsFragment as its lot list.
 */
public interface LotListCallback {
}

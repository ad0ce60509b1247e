package com.fentazo.auctions;

/**
 * Marks an activity that hosts UserAuctionBidsFragment for one auction.
 */
public interface AuctionLotsHost {
}

package com.fentazo.auctions;

/**
 * Marks an activity that hosts the bidder registration steps.
 */
public interface BidderRegistrationCallbacks {
}

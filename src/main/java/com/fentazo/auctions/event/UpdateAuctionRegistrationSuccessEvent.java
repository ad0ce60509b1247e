package com.fentazo.auctions.event;

/**
 * Posted when an auction registration has been updated.
 */
public class UpdateAuctionRegistrationSuccessEvent {
}

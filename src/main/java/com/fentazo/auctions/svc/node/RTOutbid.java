package com.fentazo.auctions.svc.node;

/**
 * A bid that outbids the signed-in customer; sent to that customer only.
 */
public class RTOutbid extends RTTimedBid {
}

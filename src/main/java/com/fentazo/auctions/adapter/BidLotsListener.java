package com.fentazo.auctions.adapter;

/**
 * Marks the list that owns a GroupedBidLotsAdapter.
 */
public interface BidLotsListener {
}

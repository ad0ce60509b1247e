package com.fentazo.auctions;

/**
 * Marks the host of the user's bids list, which opens group details through it.
 */
public interface GroupDetailsHost {
}

package com.fentazo.auctions;

/**
 * Marks the search results screen as host of LotQueryFragment, which then offers saving the
 * search.
 */
public interface LotsScreenCallbacks {
}

package com.fentazo.auctions;

/**
 * Marks the host of SearchFiltersScreenFragment.
 */
public interface SearchFilterCallbacks {
}

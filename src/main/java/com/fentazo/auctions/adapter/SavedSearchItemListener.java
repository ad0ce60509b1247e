package com.fentazo.auctions.adapter;

/**
 * Marks the list that owns saved search rows.
 */
public interface SavedSearchItemListener {
}

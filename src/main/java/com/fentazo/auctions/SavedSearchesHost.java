package com.fentazo.auctions;

/**
 * Marks the host of the saved searches list, which opens a saved search for editing.
 */
public interface SavedSearchesHost {
}

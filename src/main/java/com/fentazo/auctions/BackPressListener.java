package com.fentazo.auctions;

/**
 * Marks the host of AddSavedSearchFragment.
 */
public interface BackPressListener {
}

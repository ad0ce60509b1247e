package com.fentazo.auctions.adapter;

/**
 * Marks the list that owns stored card rows.
 */
public interface CardSelectionListener {
}

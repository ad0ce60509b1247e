package com.fentazo.auctions.ui;

/**
 * Marks the host of the spending limit list, which returns the chosen range through it.
 */
public interface SpendingLimitCallbacks {
}

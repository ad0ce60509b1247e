package com.fentazo.auctions;

/**
 * Marks an activity that keeps a retained data fragment across configuration changes.
 */
public interface FragmentStateListener {
}

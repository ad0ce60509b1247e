package com.fentazo.auctions;

/**
 * Marks the host of SchedulePickupFragment.
 */
public interface PickupHost {
}

package com.fentazo.auctions.event;

/**
 * Posted when the realtime messaging status check fails.
 */
public class GetAblyStatusErrorEvent {
}

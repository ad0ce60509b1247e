package com.fentazo.auctions.event;

/**
 * Posted when the timed auction updates switch to another messaging service, so the screens
 * showing lots load them again.
 */
public class RefreshPageEvent {
}

package com.fentazo.auctions.event;

/**
 * Posted when the device clock differs too much from the server time, so the clock warning
 * is shown.
 */
public class GetCurrentTimeUtcShowDialogEvent {
}

package com.fentazo.auctions.event;

/**
 * Posted when the device clock agrees with the server time again, so the clock warning can
 * be dismissed.
 */
public class GetCurrentTimeUtcDismissDialogEvent {
}

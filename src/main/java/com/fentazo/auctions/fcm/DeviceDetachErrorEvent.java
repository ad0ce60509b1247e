package com.fentazo.auctions.fcm;

/**
 * Posted when detaching the device from the signed-out user fails.
 */
public class DeviceDetachErrorEvent {
}

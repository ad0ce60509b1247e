package com.fentazo.auctions.fcm;

/**
 * Posted when the device has been detached from the signed-out user.
 */
public class DeviceDetachSuccessEvent {
}

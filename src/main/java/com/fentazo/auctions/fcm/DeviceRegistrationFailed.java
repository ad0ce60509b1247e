package com.fentazo.auctions.fcm;

/**
 * Posted when registering the device's push token with the server fails.
 */
public class DeviceRegistrationFailed {
}

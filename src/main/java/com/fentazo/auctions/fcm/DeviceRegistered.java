package com.fentazo.auctions.fcm;

/**
 * Posted when the device's push token has been registered with the server.
 */
public class DeviceRegistered {
}

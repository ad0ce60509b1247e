package com.fentazo.auctions.event;

/**
 * Posted when an address has been saved.
 */
public class AddAddressSuccessEvent {
}

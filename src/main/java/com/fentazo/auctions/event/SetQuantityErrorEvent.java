package com.fentazo.auctions.event;

/**
 * Posted when setting a bid group's quantity fails.
 */
public class SetQuantityErrorEvent {
}

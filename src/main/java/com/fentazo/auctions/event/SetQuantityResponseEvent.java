package com.fentazo.auctions.event;

/**
 * Posted when a bid group's quantity has been set.
 */
public class SetQuantityResponseEvent {
}

package com.fentazo.auctions.event;

/**
 * Posted when a bid group has been deleted.
 */
public class DeleteGroupResponseEvent {
}

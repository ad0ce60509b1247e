package com.fentazo.auctions.event;

/**
 * Posted when a search has been saved.
 */
public class SaveSearchSuccessEvent {
}

package com.fentazo.auctions.event;

/**
 * Posted when the server reports that the Ably health status flag is not enabled; the
 * timed auction service then stops polling the status.
 */
public class AblyStatusDisabledEvent {
}

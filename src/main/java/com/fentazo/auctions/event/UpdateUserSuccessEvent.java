package com.fentazo.auctions.event;

/**
 * Posted when the user's details have been updated.
 */
public class UpdateUserSuccessEvent {
}

package com.fentazo.auctions.event;

/**
 * Posted when the user's account has been deleted.
 */
public class DeleteAccountSuccessEvent {
}

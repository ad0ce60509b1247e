package com.fentazo.auctions.event;

/**
 * Posted when updating the spending limit fails.
 */
public class UpdateMaxSpendableErrorEvent {
}

package com.fentazo.auctions.event;

/**
 * Posted when the spending limit has been updated.
 */
public class UpdateMaxSpendableResponseEvent {
}

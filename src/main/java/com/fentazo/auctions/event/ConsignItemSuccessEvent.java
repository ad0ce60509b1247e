package com.fentazo.auctions.event;

/**
 * Posted when a consignment has been submitted.
 */
public class ConsignItemSuccessEvent {
}

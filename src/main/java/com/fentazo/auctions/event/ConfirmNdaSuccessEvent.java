package com.fentazo.auctions.event;

/**
 * Posted when a lot's non-disclosure agreement has been confirmed.
 */
public class ConfirmNdaSuccessEvent {
}

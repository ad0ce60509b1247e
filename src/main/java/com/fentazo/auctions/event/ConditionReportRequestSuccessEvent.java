package com.fentazo.auctions.event;

/**
 * Posted when a condition report request has been sent.
 */
public class ConditionReportRequestSuccessEvent {
}

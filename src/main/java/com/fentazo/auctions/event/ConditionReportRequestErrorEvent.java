package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when requesting a condition report fails.
 */
public class ConditionReportRequestErrorEvent extends ErrorResult {
    /**
     * For requests that fail to send; a failed report load posts ConditionReportErrorEvent.
     */
    public ConditionReportRequestErrorEvent(Throwable error) {
        super(error);
    }
}

package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when loading a lot's condition report fails.
 */
public class ConditionReportErrorEvent extends ErrorResult {
    /**
     * For reports that fail to load; a failed report request posts
     * ConditionReportRequestErrorEvent.
     */
    public ConditionReportErrorEvent(Throwable error) {
        super(error);
    }
}

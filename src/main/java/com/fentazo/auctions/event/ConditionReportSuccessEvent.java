/*
 * Holds a lot's condition report, as the response object, in one final field set by the
 * constructor.
 */
package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.ConditionReportResponse;

/**
 * Posted with a lot's condition report.
 */
public class ConditionReportSuccessEvent {
    public final ConditionReportResponse result;

    public ConditionReportSuccessEvent(ConditionReportResponse result) {
        this.result = result;
    }
}

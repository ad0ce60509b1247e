package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * The condition report of a lot.
 */
public class ConditionReportResponse {

	@SerializedName("condition_report")
	private String conditionReport;

	public String getConditionReport() {
		return conditionReport;
	}
}

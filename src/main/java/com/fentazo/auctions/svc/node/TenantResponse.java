package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * The tenant's settings: which payment processor it uses and whether it serves its branding.
 */
public class TenantResponse {

	@SerializedName("payment_processor")
	private String paymentProcessor;
	@SerializedName("branding_automation_enabled")
	private boolean brandingAutomationEnabled;

	public String getPaymentProcessor() {
		return paymentProcessor;
	}

	public boolean isBrandingAutomationEnabled() {
		return brandingAutomationEnabled;
	}
}

package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * The tenant's settings (one flat object with the tenant itself): which payment processor it
 * uses, whether it serves its branding, its Auth0 sign-in (null when off), its bidding switches
 * and its timed-auction websocket.
 */
public class TenantResponse extends TenantEntry {

	/**
	 * A subclass, so one flat JSON object fills both the tenant fields and these settings.
	 */
	@SerializedName("payment_processor")
	private String paymentProcessor;
	/**
	 * Primitive booleans, so a switch missing from the payload reads as false, that is, off.
	 */
	@SerializedName("branding_automation_enabled")
	private boolean brandingAutomationEnabled;
	@SerializedName("timed_websocket_url")
	private String timedWebsocketUrl;
	@SerializedName("auth0")
	private Auth0Entry auth0;
	@SerializedName("choice_absentee_bid_allowed")
	private boolean choiceAbsenteeBidAllowed;
	@SerializedName("manually_approve_online_bids")
	private boolean manuallyApproveOnlineBids;

	public String getPaymentProcessor() {
		return paymentProcessor;
	}

	public boolean isBrandingAutomationEnabled() {
		return brandingAutomationEnabled;
	}

	public String getTimedWebsocketUrl() {
		return timedWebsocketUrl;
	}

	public Auth0Entry getAuth0() {
		return auth0;
	}

	public boolean isChoiceAbsenteeBidAllowed() {
		return choiceAbsenteeBidAllowed;
	}

	public boolean isManuallyApproveOnlineBids() {
		return manuallyApproveOnlineBids;
	}
}

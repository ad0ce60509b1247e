package com.fentazo.auctions.svc.node;

/**
 * The registration to bid in an auction as sent to the server; field names are the JSON keys.
 * {@code max_spendable} is an amount or "max" for the highest limit.
 */
public class RegisterToBidRequest {

	public String credit_card_id;
	public String card_service;
	public String max_spendable;
	/**
	 * Boxed so that an unset flag stays null and Gson leaves it out by default, rather than
	 * sending false.
	 */
	public Boolean requested_max_spendable;
	public Boolean is_pre_auth_skipped_by_user;
	public String payment_intent_id;
	public String shipping_method;
	public String pickup_location;
	public Boolean request_shipping_quote;
}

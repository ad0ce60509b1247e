/*
 * Holds one timed-auction bid as Gson parses it; the amount arrives in two string forms, and the
 * caller picks one.
 */
package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * The current (highest) bid on a timed-auction lot, with the registration that placed it.
 */
public class TimedAuctionBidEntry {

	@SerializedName("id")
	private String id;
	@SerializedName("auction_lot_id")
	private String auctionLotId;
	@SerializedName("amount")
	private String amount;
	@SerializedName("amount_percentage")
	private String amountPercentage;
	@SerializedName("registration")
	private RegistrationEntry registration;

	public String getId() {
		return id;
	}

	public String getAuctionLotId() {
		return auctionLotId;
	}

	/**
	 * Returns amountPercentage when percentage is true, otherwise amount. Both stay the strings as
	 * received, and either is null if its key was absent.
	 */
	public String getAmount(boolean percentage) {
		return percentage ? amountPercentage : amount;
	}

	public RegistrationEntry getRegistration() {
		return registration;
	}
}

package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * A bid the room received but has not announced yet, and who made it.
 */
public class RTPendingBid extends RTMessage {

	/**
	 * A plain double, so under Gson a missing "bid" key reads as 0.
	 */
	@SerializedName("bid")
	private double bid;
	@SerializedName("user_id")
	private String userId;

	public double getBid() {
		return bid;
	}

	public String getUserId() {
		return userId;
	}
}

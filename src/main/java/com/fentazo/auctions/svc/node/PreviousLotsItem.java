package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * A lot's id and final status in a live-auction room.
 */
public class PreviousLotsItem {

	@SerializedName("lot_id")
	private String lotId;
	/**
	 * The server's status text; compare it as sent.
	 */
	@SerializedName("status")
	private String status;

	public String getLotId() {
		return lotId;
	}

	public String getStatus() {
		return status;
	}
}

package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the realtime messages the auction servers push (timed-auction updates, live-room
 * bids and states).
 */
public class RTMessage {

	/**
	 * Subclasses that send row_id keep their record's id there, separate from this.
	 */
	@SerializedName("id")
	private String id;

	public String getId() {
		return id;
	}
}

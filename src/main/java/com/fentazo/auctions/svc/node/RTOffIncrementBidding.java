package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the customer may now bid off the increment (half increments).
 */
public class RTOffIncrementBidding extends RTMessage {

	/**
	 * False when the key is absent, so off-increment bids stay disabled.
	 */
	@SerializedName("can_bid")
	private boolean canBid;

	public boolean canBid() {
		return canBid;
	}
}

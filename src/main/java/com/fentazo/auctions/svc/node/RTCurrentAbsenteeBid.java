package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * The customer's absentee bid on the lot now on the block.
 */
public class RTCurrentAbsenteeBid extends RTMessage {

	@SerializedName("absentee_bid")
	private BidEntry absenteeBid;

	public BidEntry getAbsenteeBid() {
		return absenteeBid;
	}
}

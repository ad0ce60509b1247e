package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The lots of a timed lot group whose end time was extended.
 */
public class RTAuctionElbeTiaExtendedEndTime extends RTMessage {

	/**
	 * May be null; check it before iterating the lots.
	 */
	@SerializedName("lots")
	private List<AuctionLotSummaryEntry> lots;

	public List<AuctionLotSummaryEntry> getLots() {
		return lots;
	}
}

package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A timed lot group closed: the final state of each of its lots.
 */
public class RTAuctionElbeTiaEndMessage extends RTMessage {

	/**
	 * Null when the message carries no lots; check it before iterating.
	 */
	@SerializedName("auction_lots")
	private List<AuctionGroupLotsItem> auctionLots;

	public List<AuctionGroupLotsItem> getAuctionLots() {
		return auctionLots;
	}
}

/*
 * Holds one lot's closing result as Gson reads it from a lot group answer: id, position, final
 * status, sold price, winning bid id and the current bid. extendedEndTime stays the raw server
 * string; no date parsing happens here, whereas AuctionLotSummaryEntry turns the same key into a
 * Date.
 */
package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * The final state of one lot of a closed lot group.
 */
public class AuctionGroupLotsItem {

	@SerializedName("id")
	private String id;
	@SerializedName("sequence_number")
	private int sequenceNumber;
	@SerializedName("status")
	private String status;
	@SerializedName("sold_price")
	private String soldPrice;
	@SerializedName("winning_bid_id")
	private String winningBidId;
	@SerializedName("timed_auction_bid")
	private TimedAuctionBidEntry timedAuctionBid;
	@SerializedName("extended_end_time")
	private String extendedEndTime;

	public String getId() {
		return id;
	}

	public int getSequenceNumber() {
		return sequenceNumber;
	}

	public String getStatus() {
		return status;
	}

	public String getSoldPrice() {
		return soldPrice;
	}

	public String getWinningBidId() {
		return winningBidId;
	}

	public TimedAuctionBidEntry getTimedAuctionBidEntry() {
		return timedAuctionBid;
	}

	public String getExtendedEndTime() {
		return extendedEndTime;
	}
}

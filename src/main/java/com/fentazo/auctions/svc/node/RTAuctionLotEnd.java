/*
 * Realtime message that Gson fills from the lot-end JSON, inheriting the message id from
 * RTMessage; it only exposes the values it read and parses none of them.
 */
package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * A timed-auction lot closed: its final status, winning bid and prices. {@code row_id} is the
 * lot's id.
 */
public class RTAuctionLotEnd extends RTMessage {

	@SerializedName("row_id")
	private String rowId;
	@SerializedName("sequence_number")
	private int sequenceNumber;
	@SerializedName("status")
	private String status;
	@SerializedName("winning_bid_id")
	private String winningBidId;
	@SerializedName("winning_bid")
	private TimedAuctionBidEntry winningBid;
	/**
	 * Prices and the extended end time stay as raw strings for callers to parse; any key absent
	 * from the message leaves its field null, or 0 for sequenceNumber.
	 */
	@SerializedName("sold_price")
	private String soldPrice;
	@SerializedName("buyers_premium_amount")
	private String buyersPremiumAmount;
	@SerializedName("extended_end_time")
	private String extendedEndTime;

	public String getRowId() {
		return rowId;
	}

	public int getSequenceNumber() {
		return sequenceNumber;
	}

	public String getStatus() {
		return status;
	}

	public String getWinningBidId() {
		return winningBidId;
	}

	public TimedAuctionBidEntry getWinningBid() {
		return winningBid;
	}

	public String getSoldPrice() {
		return soldPrice;
	}

	public String getBuyersPremiumAmount() {
		return buyersPremiumAmount;
	}

	public String getExtendedEndTime() {
		return extendedEndTime;
	}
}

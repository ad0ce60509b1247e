package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Lots of a timed auction whose end time was extended one by one.
 */
public class RTAuctionParticularLotExtendedEndTime extends RTMessage {

	/**
	 * A lot's new end time and state; {@code row_id} is the lot's id.
	 */
	public static class AuctionLot {

		/**
		 * The lot's id; the outer message's getId() reads the "id" key instead.
		 */
		@SerializedName("row_id")
		private String rowId;
		/**
		 * 0 when the key is absent.
		 */
		@SerializedName("sequence_number")
		private int sequenceNumber;
		@SerializedName("status")
		private String status;
		/**
		 * The server's time string; not parsed here.
		 */
		@SerializedName("extended_end_time")
		private String extendedEndTime;
		@SerializedName("sold_price")
		private String soldPrice;
		/**
		 * May be null; check it before reading the bid.
		 */
		@SerializedName("timed_auction_bid")
		private TimedAuctionBidEntry timedAuctionBid;

		public String getRowId() {
			return rowId;
		}

		public int getSequenceNumber() {
			return sequenceNumber;
		}

		public String getStatus() {
			return status;
		}

		public String getExtendedEndTime() {
			return extendedEndTime;
		}

		public String getSoldPrice() {
			return soldPrice;
		}

		public TimedAuctionBidEntry getTimedAuctionBid() {
			return timedAuctionBid;
		}
	}

	/**
	 * Null when the message lists no lots; check it before iterating.
	 */
	@SerializedName("auction_lots")
	private List<AuctionLot> auctionLots;

	public List<AuctionLot> getAuctionLots() {
		return auctionLots;
	}
}

package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A new bid on a timed-auction lot: the lot's updated summary, the bid, the auction (with its
 * extended end time) and the lots whose end times moved because of it.
 */
public class RTTimedBid extends RTMessage {

	@SerializedName("auction_lot")
	private AuctionLotSummaryEntry auctionLot;
	@SerializedName("bid")
	private TimedAuctionBidEntry bid;
	@SerializedName("auction")
	private AuctionSummaryEntry auction;
	/**
	 * Null, not empty, when the key is missing, so check it before looping.
	 */
	@SerializedName("lot_timer_update_auction_items")
	private List<LotTimerUpdateAuctionItems> lotTimerUpdateAuctionItems;

	public AuctionLotSummaryEntry getAuctionLot() {
		return auctionLot;
	}

	public TimedAuctionBidEntry getBid() {
		return bid;
	}

	/**
	 * Named after its type, not the "auction" key it is read from.
	 */
	public AuctionSummaryEntry getAuctionSummaryEntry() {
		return auction;
	}

	public List<LotTimerUpdateAuctionItems> getLotTimerUpdateAuctionItems() {
		return lotTimerUpdateAuctionItems;
	}
}

package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An auction and the lots of it whose timed-auction updates the app wants.
 */
public class RTRegisterAuctionLotsMap {

	@SerializedName("auction_id")
	private String auctionId;
	/**
	 * Ids of lots of the auction above only; each map pairs one auction with its own lots.
	 */
	@SerializedName("lot_ids")
	private List<String> lotIds;

	public String getAuctionId() {
		return auctionId;
	}

	public void setAuctionId(String auctionId) {
		this.auctionId = auctionId;
	}

	public List<String> getLotIds() {
		return lotIds;
	}

	public void setLotIds(List<String> lotIds) {
		this.lotIds = lotIds;
	}
}

package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One status for several lots of a live-auction room, given by id.
 */
public class RTLotStatusUpdate extends RTMessage {

	/**
	 * Lot ids, not lot records; every listed lot gets the one status below.
	 */
	@SerializedName("lots")
	private List<String> lots;
	@SerializedName("status")
	private String status;

	public List<String> getLots() {
		return lots;
	}

	public String getStatus() {
		return status;
	}
}

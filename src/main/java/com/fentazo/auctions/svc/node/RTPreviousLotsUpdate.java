package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The final statuses of the lots a live-auction room has already sold or passed.
 */
public class RTPreviousLotsUpdate extends RTMessage {

	@SerializedName("lots")
	private List<PreviousLotsItem> lots;

	/**
	 * Null when the message has no "lots" key, because Gson then leaves the field unset.
	 */
	public List<PreviousLotsItem> getLots() {
		return lots;
	}
}

package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * A timed auction ended; {@code row_id} is the auction's id.
 */
public class RTAuctionEnd extends RTMessage {

	/**
	 * The auction id, separate from the inherited getId(), which reads the "id" key.
	 */
	@SerializedName("row_id")
	private String rowId;

	public String getRowId() {
		return rowId;
	}
}

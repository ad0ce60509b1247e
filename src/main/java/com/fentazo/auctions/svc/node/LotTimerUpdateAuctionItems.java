/*
 * Gson fills this lot's id, sequence number and new end time from the annotated keys; there are no
 * setters.
 */
package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * A lot whose end time a bid extended.
 */
public class LotTimerUpdateAuctionItems {

	@SerializedName("id")
	private String id;
	@SerializedName("sequence_number")
	private int sequenceNumber;
	@SerializedName("extended_end_time")
	private String extendedEndTime;

	public String getId() {
		return id;
	}

	public int getSequenceNumber() {
		return sequenceNumber;
	}

	/**
	 * The end time stays the raw string from the server; nothing here parses it.
	 */
	public String getExtendedEndTime() {
		return extendedEndTime;
	}
}

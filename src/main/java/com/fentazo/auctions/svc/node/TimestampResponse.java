package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * The live-auction server's clock, with the device time the request was sent at and how long
 * the round trip took (both set by the app).
 */
public class TimestampResponse {

	@SerializedName("timestamp")
	private String timestamp;
	@SerializedName("error")
	private ErrorMessage error;
	/**
	 * Transient, so Gson neither reads nor writes these two; the app sets them after the call.
	 */
	private transient Date localTime;
	private transient long queryTime;

	/**
	 * Parsed again on each call, with the format AuctionSummaryEntry.toDate reads.
	 */
	public Date getTimestamp() {
		return AuctionSummaryEntry.toDate(timestamp);
	}

	public Date getLocalTime() {
		return localTime;
	}

	public void setLocalTime(Date localTime) {
		this.localTime = localTime;
	}

	public long getQueryTime() {
		return queryTime;
	}

	public void setQueryTime(long queryTime) {
		this.queryTime = queryTime;
	}

	public boolean hasError() {
		return error != null;
	}

	public ErrorMessage getError() {
		return error;
	}
}

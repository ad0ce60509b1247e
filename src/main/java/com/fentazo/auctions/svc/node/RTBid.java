package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A bid in a live-auction room: amount, bidder (user id and paddle, or the floor), when it was
 * made and the room state after it. It travels in the lot-selection screen's arguments.
 */
public class RTBid extends RTMessage implements Parcelable {

	public static final Creator<RTBid> CREATOR = JsonParcel.creator(RTBid.class);

	@SerializedName("bid")
	public BigDecimal bid;
	@SerializedName("bid_percentage")
	private BigDecimal bidPercentage;
	@SerializedName("user_id")
	private String userId;
	@SerializedName("paddle_number")
	private String paddleNumber;
	@SerializedName("floor_bid")
	private boolean floorBid;
	@SerializedName("active")
	private boolean active;
	@SerializedName("timestamp")
	private String timestamp;
	@SerializedName("state")
	private RTState state;

	/**
	 * True gives bid_percentage and false gives the bid amount. Either is null if the room did not
	 * send it.
	 */
	public BigDecimal getAmount(boolean percentage) {
		return percentage ? bidPercentage : bid;
	}

	public String getUserId() {
		return userId;
	}

	public String getPaddleNumber() {
		return paddleNumber;
	}

	public boolean isFloorBid() {
		return floorBid;
	}

	public boolean isActive() {
		return active;
	}

	public Date getTimestamp() {
		// Parsed again from the stored string on each call.
		return AuctionSummaryEntry.toDate(timestamp);
	}

	/**
	 * Milliseconds from the bid's server time to now.
	 */
	public long getLatency() {
		// Uses the device clock, so a device clock behind the server makes this small or negative.
		// For example, server time 10:00:00.000 and device time 10:00:01.250 give 1250.
		return System.currentTimeMillis() - getTimestamp().getTime();
	}

	public RTState getState() {
		return state;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JsonParcel.write(dest, this);
	}
}

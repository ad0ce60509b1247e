package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * A bid of the signed-in customer on a lot, as listed in a registration and as sent when bidding.
 * {@code type} is "proxy", "absentee" or "timed"; a bid sent without a type is an absentee bid.
 * Amounts are decimal strings; percentage-bidding auctions use the percentage amounts.
 */
public class BidEntry {

	private static final String TYPE_PROXY = "proxy";
	private static final String TYPE_ABSENTEE = "absentee";
	private static final String TYPE_TIMED = "timed";

	@SerializedName("lot_id")
	private String lotId;
	@SerializedName("group_id")
	private String groupId;
	@SerializedName("type")
	private String type;
	@SerializedName("amount")
	private String amount;
	@SerializedName("max_bid")
	private String maxBid;
	@SerializedName("max_bid_percentage")
	private String maxBidPercentage;
	@SerializedName("bid")
	private String bid;
	@SerializedName("absentee_bid")
	private String absenteeBid;
	@SerializedName("currency_code")
	private String currencyCode;

	public String getLotId() {
		return lotId;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	/**
	 * isProxyBid, isAbsenteeBid and isTimedBid are all false for a null type or any other string.
	 */
	public void setType(String type) {
		this.type = type;
	}

	public boolean isProxyBid() {
		return TYPE_PROXY.equals(type);
	}

	public boolean isAbsenteeBid() {
		return TYPE_ABSENTEE.equals(type);
	}

	public boolean isTimedBid() {
		return TYPE_TIMED.equals(type);
	}

	public String getAmount() {
		return amount;
	}

	public String getMaxBid() {
		return maxBid;
	}

	/**
	 * The amount and the percentage are kept in separate fields; setting one never touches the
	 * other.
	 */
	public String getMaxBid(boolean percentage) {
		return percentage ? maxBidPercentage : maxBid;
	}

	public void setMaxBid(String maxBid) {
		this.maxBid = maxBid;
	}

	public void setMaxBid(boolean percentage, String value) {
		if (percentage) {
			maxBidPercentage = value;
		} else {
			maxBid = value;
		}
	}

	public CurrencyValue getMaxBidCurrencyValue() {
		// Built from the amount field only, never the percentage, and null when no maximum is set.
		return maxBid == null ? null : new CurrencyValue(maxBid, currencyCode);
	}

	/**
	 * Sets the amount of a jump bid, the amount bid at once instead of a maximum.
	 */
	public void setBid(String bid) {
		this.bid = bid;
	}

	public String getAbsenteeBid() {
		return absenteeBid;
	}
}

package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to joining a live-auction room: the auction, the customer as the room knows them
 * (null for a guest), whether they may bid off the increment and the room's video session, or an error.
 */
public class JoinRoomResponse {

	@SerializedName("auction")
	private AuctionDetailEntry auction;
	/**
	 * Null for a guest; setUserDetails replaces it.
	 */
	@SerializedName("user_details")
	private CustomerDetailRecord userDetails;
	/**
	 * False when the key is absent, so a missing flag forbids bidding off the increment.
	 */
	@SerializedName("can_user_bid_off_increment")
	private boolean canUserBidOffIncrement;
	@SerializedName("video")
	private VideoMetaData video;
	@SerializedName("error")
	private ErrorMessage error;

	public AuctionDetailEntry getAuction() {
		return auction;
	}

	public CustomerDetailRecord getUserDetails() {
		return userDetails;
	}

	public void setUserDetails(CustomerDetailRecord userDetails) {
		this.userDetails = userDetails;
	}

	public VideoMetaData getVideo() {
		return video;
	}

	public boolean canUserBidOffIncrement() {
		return canUserBidOffIncrement;
	}

	/**
	 * Check this before the other getters; an error answer may leave them null.
	 */
	public boolean hasError() {
		return error != null;
	}

	public ErrorMessage getError() {
		return error;
	}
}

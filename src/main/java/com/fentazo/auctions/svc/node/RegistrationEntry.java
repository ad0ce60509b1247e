package com.fentazo.auctions.svc.node;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.Set;

/**
 * The signed-in customer's registration to bid in one auction, with the bids placed under it.
 */
public class RegistrationEntry {

	/**
	 * Approval state of the registration.
	 */
	public enum PendingRegistrationState {
		/**
		 * Gson maps these lower-case texts to the constants; an unknown text gives null, not NONE.
		 */
		@SerializedName("pending")
		PENDING,
		@SerializedName("approved")
		APPROVED,
		@SerializedName("declined")
		DECLINED,
		@SerializedName("none")
		NONE
	}

	@SerializedName("auction_id")
	private String auctionId;
	@SerializedName("paddle")
	private String paddle;
	@SerializedName("pending_registration_state")
	private PendingRegistrationState pendingRegistrationState;
	@SerializedName("approved_at")
	private String approvedAt;
	@SerializedName("customer")
	private ItemEntry customer;
	@SerializedName("max_spendable")
	private String maxSpendable;
	@SerializedName("shipping_method")
	private String shippingMethod;
	@SerializedName("either_or")
	private EitherOrEntry eitherOr;
	/**
	 * Always present; empty when the customer has no bids in the auction.
	 */
	@SerializedName("bids")
	private BidEntry[] bids;
	@SerializedName("timed_auction_bid")
	private TimedAuctionBidEntry timedAuctionBid;

	public String getAuctionId() {
		return auctionId;
	}

	public String getPaddle() {
		return paddle;
	}

	public PendingRegistrationState getPendingRegistrationState() {
		return pendingRegistrationState;
	}

	public String getApprovedAt() {
		return approvedAt;
	}

	public ItemEntry getCustomer() {
		return customer;
	}

	public String getMaxSpendable() {
		return maxSpendable;
	}

	public String getShippingMethod() {
		return shippingMethod;
	}

	public EitherOrEntry getEitherOr() {
		return eitherOr;
	}

	public BidEntry[] getBids() {
		return bids;
	}

	public void setBids(BidEntry[] bids) {
		this.bids = bids;
	}

	public TimedAuctionBidEntry getTimedAuctionBid() {
		return timedAuctionBid;
	}

	public void setTimedAuctionBid(TimedAuctionBidEntry timedAuctionBid) {
		this.timedAuctionBid = timedAuctionBid;
	}

	/**
	 * Number of bids, each lot of a group counted on its own.
	 */
	public int getBidsCount() {
		// Counts every BidEntry, so a group of three lots adds 3 here but only 1 to
		// getAllBidsCount.
		return getBids().length;
	}

	/**
	 * Number of bids placed outside any group.
	 */
	public int getSingleBidsCount() {
		int count = 0;
		for (BidEntry bid : getBids()) {
			// TextUtils.isEmpty treats both null and "" as no group.
			if (TextUtils.isEmpty(bid.getGroupId())) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Number of distinct groups the bids are placed in.
	 */
	public int getGroupsCount() {
		// A set, so several bids in one group count it once: group ids "a", "a", "b" give 2.
		Set<String> groups = new HashSet<>();
		for (BidEntry bid : getBids()) {
			if (!TextUtils.isEmpty(bid.getGroupId())) {
				groups.add(bid.getGroupId());
			}
		}
		return groups.size();
	}

	/**
	 * Single bids plus groups, each group counted once.
	 */
	public int getAllBidsCount() {
		// Two single bids plus bids on three lots of one group give 2 + 1 = 3, while getBidsCount
		// gives 5.
		return getSingleBidsCount() + getGroupsCount();
	}
}

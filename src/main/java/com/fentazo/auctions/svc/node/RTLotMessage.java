package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentazo.auctions.lot_group.entities.GroupItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The lot (or lot group) a live-auction room puts on the block: the lot or lots, the auction,
 * the room state and bids so far. For a group, {@code mode} says how many lots the winner takes
 * and {@code end_time} is how long the winner has to choose, in milliseconds.
 */
public class RTLotMessage extends RTMessage implements Parcelable {

	public static final Creator<RTLotMessage> CREATOR = JsonParcel.creator(RTLotMessage.class);

	@SerializedName("auction")
	private AuctionDetailEntry auction;
	/**
	 * Holds a single lot; a group comes in lots and group_item instead.
	 */
	@SerializedName("lot")
	private AuctionLotDetailEntry lot;
	@SerializedName("lots")
	private List<AuctionLotDetailEntry> lots;
	@SerializedName("group_item")
	private GroupItem groupItem;
	/**
	 * The server's text for how many lots the winner takes.
	 */
	@SerializedName("mode")
	private String mode;
	@SerializedName("take_between")
	private TakeBetween takeBetween;
	@SerializedName("times_the_money")
	private boolean timesTheMoney;
	/**
	 * A duration, not a clock time, and 0 when absent. For example, 30000 gives the winner 30
	 * seconds to choose.
	 */
	@SerializedName("end_time")
	private long endTime;
	@SerializedName("state")
	private RTState state;
	/**
	 * Null when the message has no bids key.
	 */
	@SerializedName("bids")
	private RTBid[] bids;

	public AuctionDetailEntry getAuction() {
		return auction;
	}

	public AuctionLotDetailEntry getLot() {
		return lot;
	}

	public void setLot(AuctionLotDetailEntry lot) {
		this.lot = lot;
	}

	public List<AuctionLotDetailEntry> getLots() {
		return lots;
	}

	public GroupItem getGroupItem() {
		return groupItem;
	}

	/**
	 * Only group_item decides this; a filled lots list alone does not make the message a group.
	 */
	public boolean isGroup() {
		return groupItem != null;
	}

	public String getMode() {
		return mode;
	}

	public TakeBetween getTakeBetween() {
		return takeBetween;
	}

	public boolean isTimesTheMoney() {
		return timesTheMoney;
	}

	public long getEndTime() {
		return endTime;
	}

	public RTState getState() {
		return state;
	}

	public RTBid[] getBids() {
		return bids;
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

package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * An either-or bid group: its name (the id bids carry as group id), how many of its lots the
 * customer wants at most, its lot count and the customer's bids in it.
 */
public class GroupEntry implements Parcelable {

	public static final Creator<GroupEntry> CREATOR = JsonParcel.creator(GroupEntry.class);

	/**
	 * Orders groups with all their lots bid on first, then by name.
	 */
	public static class GroupEntryComparator implements Comparator<GroupEntry> {
		@Override
		public int compare(GroupEntry first, GroupEntry second) {
			// Confirmed groups sort before unconfirmed ones, so fully bid groups lead the list.
			if (first.confirmed != second.confirmed) {
				return first.confirmed ? -1 : 1;
			}
			// Names must be non-null. Two groups with the same state and name compare as equal.
			return first.getName().compareTo(second.getName());
		}
	}

	@SerializedName("name")
	private String name;
	@SerializedName("quantity")
	private String quantity;
	@SerializedName("lot_count")
	private int lotCount;
	@SerializedName("lots")
	private List<BidEntry> lots;
	/**
	 * Not read from the server; only checkAndSetIfConfirmed sets it. It is still written into the
	 * parcel JSON, so it survives a Bundle.
	 */
	private boolean confirmed;

	public GroupEntry(String name, String quantity, int lotCount) {
		this.name = name;
		this.quantity = quantity;
		this.lotCount = lotCount;
		this.lots = new ArrayList<>();
	}

	public String getName() {
		return name;
	}

	public String getQuantity() {
		return quantity;
	}

	public int getLotCount() {
		return lotCount;
	}

	/**
	 * The customer's bids in this group; a group read from the server without bids starts empty.
	 */
	public List<BidEntry> getLots() {
		if (lots == null) {
			lots = new ArrayList<>();
		}
		return lots;
	}

	/**
	 * Marks the group confirmed once the customer's bids cover every lot of the group.
	 */
	public void checkAndSetIfConfirmed() {
		// Uses greater-or-equal, so a lotCount of 0 also confirms. For example, 3 bids in a 3-lot
		// group confirm it and 2 do not.
		confirmed = getLots().size() >= lotCount;
	}

	/**
	 * Replaces the group's bids with those of the given bids that belong to this group.
	 */
	public void updateLots(BidEntry[] bids) {
		// Going through getLots() replaces a null list first, so lots is non-null for the add
		// below.
		getLots().clear();
		for (BidEntry bid : bids) {
			// Calls equals on this group's name, so a bid with no group id is skipped instead of
			// throwing.
			if (name.equals(bid.getGroupId())) {
				lots.add(bid);
			}
		}
		// Recomputed after every update so the comparator sees the current bids.
		checkAndSetIfConfirmed();
	}

	/**
	 * Sum of the maximum bids of the group's lots.
	 */
	public CurrencyValue getTotalPrice() {
		BigDecimal total = BigDecimal.ZERO;
		String currencyCode = null;
		for (BidEntry bid : getLots()) {
			CurrencyValue maxBid = bid.getMaxBidCurrencyValue();
			// Bids with no max bid, or an empty one, are left out of the sum.
			if (maxBid != null && !TextUtils.isEmpty(maxBid.getValue())) {
				total = total.add(new BigDecimal(maxBid.getValue()));
				// The currency of the last counted bid wins. With no bids counted, the result is
				// "0" with a null code.
				currencyCode = maxBid.getCurrencyCode();
			}
		}
		// toPlainString avoids exponent forms such as "1E+3". For example, 100.50 plus 20 gives
		// "120.50".
		return new CurrencyValue(total.toPlainString(), currencyCode);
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

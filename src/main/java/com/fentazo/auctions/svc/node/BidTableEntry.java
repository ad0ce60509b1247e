package com.fentazo.auctions.svc.node;

import java.util.List;

/**
 * One row of an auction's bid table: the amount the row starts at and the bid increments used in
 * turn from there (a single one for a fixed step).
 */
public class BidTableEntry {

	private final String amount;
	/**
	 * Increments are decimal strings; the list is stored as given, not copied.
	 */
	private final List<String> bids;

	public BidTableEntry(String amount, List<String> bids) {
		this.amount = amount;
		this.bids = bids;
	}

	public String getAmount() {
		return amount;
	}

	public List<String> getBids() {
		return bids;
	}
}

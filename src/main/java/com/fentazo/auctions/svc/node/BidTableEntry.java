package com.fentazo.auctions.svc.node;

import java.util.List;

/**
 * One row of an auction's bid table: the amount the row starts at and the bids offered from it.
 */
public class BidTableEntry {

	private final String amount;
	private final List<String> bids;

	public BidTableEntry(String amount, List<String> bids) {
		this.amount = amount;
		this.bids = bids;
	}
}

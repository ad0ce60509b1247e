package com.fentazo.auctions.svc.node;

import java.util.List;

/**
 * A page of auctions.
 */
public class UpcomingAuctionsResponse {

	/**
	 * The field names are the JSON keys, so they stay in snake case.
	 */
	public List<AuctionSummaryEntry> result_page;
	public QueryInfo query_info;
}

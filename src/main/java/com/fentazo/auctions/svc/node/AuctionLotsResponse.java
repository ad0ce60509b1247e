/*
 * Carries one page of lot summaries plus query info; a non-null error marks a failed request.
 */
package com.fentazo.auctions.svc.node;

import java.util.List;

/**
 * A page of lots.
 */
public class AuctionLotsResponse {

	public List<AuctionLotSummaryEntry> result_page;
	public QueryInfo query_info;
	private ErrorMessage error;

	public boolean hasError() {
		return error != null;
	}

	public ErrorMessage getError() {
		return error;
	}
}

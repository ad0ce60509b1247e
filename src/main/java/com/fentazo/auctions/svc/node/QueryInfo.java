package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * Paging data of a list answer: the total number of results, the offset of this page and the
 * absolute URL of the next page (null on the last page).
 */
public class QueryInfo {

	/**
	 * These field names are the JSON keys.
	 */
	public int total_num_results;
	public int page_start_offset;
	@SerializedName("next_page_url")
	private String nextPageUrl;

	public int getTotalResultCount() {
		return total_num_results;
	}

	public int getPageStartOffset() {
		return page_start_offset;
	}

	/**
	 * Null on the last page; stop paging then.
	 */
	public String getNextPageURL() {
		return nextPageUrl;
	}
}

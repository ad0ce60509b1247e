package com.fentazo.auctions.svc.node;

import java.util.List;

/**
 * A page of lot categories.
 */
public class CategoriesResponse {

	/**
	 * Field names are the JSON keys; renaming one breaks parsing.
	 */
	public List<CategorySummaryEntry> result_page;
	public QueryInfo query_info;
}

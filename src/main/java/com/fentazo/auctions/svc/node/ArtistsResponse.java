package com.fentazo.auctions.svc.node;

import java.util.List;

/**
 * A page of artists.
 */
public class ArtistsResponse {

	/**
	 * The field names are the JSON keys; either field is null when its key is absent.
	 */
	public List<ArtistSummaryEntry> result_page;
	public QueryInfo query_info;
}

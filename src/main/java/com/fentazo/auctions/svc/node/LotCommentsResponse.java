package com.fentazo.auctions.svc.node;

import java.util.ArrayList;

import app.comment.LotComment;

/**
 * A page of a lot's comments.
 */
public class LotCommentsResponse {

	/**
	 * The field names are the JSON keys; renaming them breaks parsing.
	 */
	public ArrayList<LotComment> result_page;
	public QueryInfo query_info;
}

package com.fentazo.auctions.svc.node;

/**
 * The answer to an auction request: the auction with its detail fields, or an error.
 */
public class AuctionDetailResponse {

	public AuctionDetailEntry response;
	private ErrorMessage error;

	/**
	 * Check this first: when there is an error, response may be absent.
	 */
	public boolean hasError() {
		return error != null;
	}

	public ErrorMessage getError() {
		return error;
	}
}

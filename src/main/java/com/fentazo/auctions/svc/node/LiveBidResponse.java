package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a live-auction bid, or an error.
 */
public class LiveBidResponse {

	/**
	 * What the room says after the bid.
	 */
	public static class Response {

		/**
		 * False when the key is absent, so bidding by hand counts as not allowed.
		 */
		@SerializedName("manual_bidding_allowed")
		private boolean manualBiddingAllowed;

		public boolean isManualBiddingAllowed() {
			return manualBiddingAllowed;
		}
	}

	@SerializedName("response")
	private Response response;
	@SerializedName("error")
	private ErrorMessage error;

	/**
	 * May be null; check hasError() first.
	 */
	public Response getResponse() {
		return response;
	}

	public boolean hasError() {
		return error != null;
	}

	public ErrorMessage getError() {
		return error;
	}
}

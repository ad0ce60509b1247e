/*
 * Wraps one image URL read by Gson from the "detail_url" key; it is null when the key is absent.
 */
package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * An image of an auction.
 */
public class AuctionImageRecord {

	@SerializedName("detail_url")
	private String detailUrl;

	public String getDetailUrl() {
		return detailUrl;
	}
}

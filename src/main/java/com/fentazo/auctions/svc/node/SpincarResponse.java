package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * The address of a lot's Spincar (360 degree vehicle) viewer.
 */
public class SpincarResponse {

	@SerializedName("url")
	private String url;

	/**
	 * Null when the response carries no url.
	 */
	public String getUrl() {
		return url;
	}
}

package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * The tenant's branding version: when the branding files were last changed.
 */
public class BrandingEntry {

	/**
	 * Raw server string, not parsed to a date here.
	 */
	@SerializedName("updated_at")
	private String updated_at;

	public String getUpdated_at() {
		return updated_at;
	}
}

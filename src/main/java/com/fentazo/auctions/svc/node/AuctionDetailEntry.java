/*
 * Extends the auction summary with the fields only the auction detail answer carries, and parcels
 * through JsonParcel. getImages hands back the stored list itself, so a caller's changes to it
 * show in this entry. It is null when the JSON has no "images" key.
 */
package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * An auction with the detail fields: full description, location description and images.
 */
public class AuctionDetailEntry extends AuctionSummaryEntry {

	public static final Creator<AuctionDetailEntry> CREATOR = JsonParcel.creator(AuctionDetailEntry.class);

	@SerializedName("description")
	private String description;
	@SerializedName("location_description")
	private String locationDescription;
	@SerializedName("images")
	private ArrayList<AuctionImageRecord> images;

	public String getDescription() {
		return description;
	}

	public String getLocationDescription() {
		return locationDescription;
	}

	public ArrayList<AuctionImageRecord> getImages() {
		return images;
	}
}

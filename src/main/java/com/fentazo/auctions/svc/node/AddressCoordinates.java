/*
 * Holds a latitude and longitude that Gson reads from a lot address's "gps_coordinates" object; a
 * missing key leaves 0.0.
 */
package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * GPS position of a lot's address.
 */
public class AddressCoordinates {

	@SerializedName("latitude")
	private double latitude;
	@SerializedName("longitude")
	private double longitude;

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}

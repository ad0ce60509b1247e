/*
 * Holds a lot's street address, city and coordinates as Gson reads them, and implements Parcelable
 * so it can travel between Android components. Writing and reading both go through JsonParcel:
 * writeToParcel hands the whole object to JsonParcel.write, and CREATOR builds it back.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Where a lot (e.g. a property) is located.
 */
public class AuctionLotAddressEntry implements Parcelable {

	public static final Creator<AuctionLotAddressEntry> CREATOR = JsonParcel.creator(AuctionLotAddressEntry.class);

	@SerializedName("address_line_one")
	private String addressLineOne;
	@SerializedName("address_line_two")
	private String addressLineTwo;
	@SerializedName("city")
	private String city;
	@SerializedName("gps_coordinates")
	private AddressCoordinates gpsCoordinates;

	public String getAddressLineOne() {
		return addressLineOne;
	}

	public String getAddressLineTwo() {
		return addressLineTwo;
	}

	public String getCity() {
		return city;
	}

	public AddressCoordinates getGpsCoordinates() {
		return gpsCoordinates;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JsonParcel.write(dest, this);
	}
}

/*
 * Wraps the buyer numbers read from JSON and carries them between Android components as a
 * Parcelable.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The buyer numbers an Azure sign-in may act as.
 */
public class BuyerNumbersEntry implements Parcelable {

	public static final Creator<BuyerNumbersEntry> CREATOR = JsonParcel.creator(BuyerNumbersEntry.class);

	@SerializedName("numbers")
	private int[] numbers;

	/**
	 * Returns the array itself, not a copy, so changes made by the caller show in this entry.
	 */
	public int[] getNumbers() {
		return numbers;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the whole entry through JsonParcel, the helper that CREATOR also uses.
		JsonParcel.write(dest, this);
	}
}

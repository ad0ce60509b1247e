package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the server records that carry an id (auctions, lots, customers, addresses). Each
 * subclass that travels in a Bundle declares its own CREATOR.
 */
public class ItemEntry implements Parcelable {

	@SerializedName("id")
	private String id;

	public String getId() {
		return id;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Gson writes the runtime class's fields, but only a subclass's own CREATOR reads them
		// back as that class.
		JsonParcel.write(dest, this);
	}
}

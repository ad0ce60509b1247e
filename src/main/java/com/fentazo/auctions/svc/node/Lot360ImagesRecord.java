package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A 360 degree view of a lot: the URLs of its frames in turning order.
 */
public class Lot360ImagesRecord implements Parcelable {

	public static final Creator<Lot360ImagesRecord> CREATOR = JsonParcel.creator(Lot360ImagesRecord.class);

	@SerializedName("frames")
	private List<String> frames;

	public List<String> getFrames() {
		// Null when the server sends no frames, not an empty list. Check it before iterating.
		return frames;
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

package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The live-auction video session to subscribe to; field names are the JSON keys.
 */
public class VideoMetaData implements Parcelable {

	public static final Creator<VideoMetaData> CREATOR = JsonParcel.creator(VideoMetaData.class);

	/**
	 * The field names double as the JSON keys, so they stay in snake case.
	 */
	public String api_key;
	public String session_id;
	public String token;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JsonParcel.write(dest, this);
	}
}

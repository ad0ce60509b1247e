/*
 * Holds a YouTube video id read from the video_id key. It moves between components as a Parcelable
 * whose CREATOR and writeToParcel both delegate to JsonParcel.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A YouTube video of a lot.
 */
public class YoutubeVideoEntry implements Parcelable {

	public static final Creator<YoutubeVideoEntry> CREATOR = JsonParcel.creator(YoutubeVideoEntry.class);

	@SerializedName("video_id")
	private String videoId;

	public String getVideoId() {
		return videoId;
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

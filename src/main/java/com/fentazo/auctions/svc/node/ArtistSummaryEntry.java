/*
 * Holds one artist as Gson reads it: name, thumbnail, follow state and the URL that changes that
 * state. The watched flag is the server's value at load time; nothing here updates it after a
 * follow or unfollow call.
 */
package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * An artist; {@code watch_url} follows (POST) or unfollows (DELETE) the artist.
 */
public class ArtistSummaryEntry extends ItemEntry {

	@SerializedName("name")
	private String name;
	@SerializedName("cover_thumbnail_url")
	private String coverThumbnailUrl;
	@SerializedName("watch_url")
	private String watchUrl;
	@SerializedName("is_watched")
	private boolean watched;

	public String getName() {
		return name;
	}

	public String getCoverThumbnailUrl() {
		return coverThumbnailUrl;
	}

	public String getWatchUrl() {
		return watchUrl;
	}

	public boolean isWatched() {
		return watched;
	}
}

/*
 * Holds one lot image, filled by Gson through the JSON keys in its annotations or built directly
 * by the constructor; it implements Java Serializable, not Parcelable, so it is passed by Java
 * serialization.
 */
package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An image of a lot: its id, thumbnail, caption and full-size (detail) URL.
 */
public class LotImageRecord implements Serializable {

	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value fail
	 * to read back.
	 */
	private static final long serialVersionUID = 1L;

	@SerializedName("id")
	private int id;
	@SerializedName("thumbnail_url")
	private String thumbnailUrl;
	@SerializedName("caption")
	private String caption;
	@SerializedName("detail_url")
	private String detailUrl;

	public LotImageRecord(int id, String thumbnailUrl, String caption, String detailUrl) {
		this.id = id;
		this.thumbnailUrl = thumbnailUrl;
		this.caption = caption;
		this.detailUrl = detailUrl;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public String getDetailUrl() {
		return detailUrl;
	}
}

package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * A document attached to a lot. {@code url} asks the server for the file's location;
 * {@code s3_url} is the file itself when the server gives it directly.
 */
public class DocumentEntry {

	@SerializedName("name")
	private String name;
	@SerializedName("description")
	private String description;
	@SerializedName("url")
	private String url;
	@SerializedName("s3_url")
	private String s3Url;

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Null or empty when the server gives no direct file. Use getUrl() to ask the server for the
	 * file's location.
	 */
	public String getS3Url() {
		return s3Url;
	}
}

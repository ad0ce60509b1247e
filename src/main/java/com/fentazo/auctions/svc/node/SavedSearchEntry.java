/*
 * Holds one saved lot search that Gson fills from the JSON keys in the annotations, and that moves
 * between Android components as a Parcelable. The CREATOR and writeToParcel both delegate to
 * JsonParcel, so the two must stay paired.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A saved lot search. {@code period} is the ISO 8601 interval of the result notifications
 * (e.g. "P7D"); null means no notifications.
 */
public class SavedSearchEntry implements Parcelable {

	/**
	 * The same class is handed to JsonParcel here as in writeToParcel, so a parcel written by one
	 * instance is read back as this type.
	 */
	public static final Creator<SavedSearchEntry> CREATOR = JsonParcel.creator(SavedSearchEntry.class);

	@SerializedName("id")
	private String id;
	@SerializedName("name")
	private String name;
	@SerializedName("search_term")
	private String searchTerm;
	@SerializedName("period")
	private String period;

	/**
	 * A search built here has a null id and a null period until the setters fill them.
	 */
	public SavedSearchEntry(String name, String searchTerm) {
		this.name = name;
		this.searchTerm = searchTerm;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSearchTerm() {
		return searchTerm;
	}

	public void setSearchTerm(String searchTerm) {
		this.searchTerm = searchTerm;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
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

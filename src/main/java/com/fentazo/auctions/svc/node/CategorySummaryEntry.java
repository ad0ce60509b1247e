/*
 * Category entry that adds only a name to ItemEntry, parcelled through a JsonParcel-based CREATOR.
 */
package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * A lot category of a catalogue.
 */
public class CategorySummaryEntry extends ItemEntry {

	public static final Creator<CategorySummaryEntry> CREATOR = JsonParcel.creator(CategorySummaryEntry.class);

	@SerializedName("name")
	private String name;

	public String getName() {
		return name;
	}
}

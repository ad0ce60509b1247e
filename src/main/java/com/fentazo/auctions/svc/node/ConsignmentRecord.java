package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An item the customer offers for sale (consignment), as submitted to the server: its description,
 * its size (free text, or width, height and depth in inches or centimetres) and the ids of its
 * uploaded photos.
 */
public class ConsignmentRecord {

	@SerializedName("description")
	private String description;
	@SerializedName("dimensions")
	private String dimensions;
	/**
	 * Boxed Floats stay null when no size was given, and Gson leaves null fields out of the JSON
	 * by default.
	 */
	@SerializedName("width")
	private Float width;
	@SerializedName("height")
	private Float height;
	@SerializedName("depth")
	private Float depth;
	/**
	 * Applies to width, height and depth; false means centimetres.
	 */
	@SerializedName("using_inches")
	private boolean usingInches;
	@SerializedName("image_ids")
	private List<String> imageIds;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDimensions() {
		return dimensions;
	}

	public void setDimensions(String dimensions) {
		this.dimensions = dimensions;
	}

	public Float getWidth() {
		return width;
	}

	public Float getHeight() {
		return height;
	}

	public Float getDepth() {
		return depth;
	}

	/**
	 * All three are replaced together; null leaves a side unset.
	 */
	public void setDimensions(Float width, Float height, Float depth) {
		this.width = width;
		this.height = height;
		this.depth = depth;
	}

	public boolean isUsingInches() {
		return usingInches;
	}

	public void setUsingInches(boolean usingInches) {
		this.usingInches = usingInches;
	}

	public void setImageIds(List<String> imageIds) {
		// The list is stored as given, not copied.
		this.imageIds = imageIds;
	}
}

package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * How many lots of a group the winner of a "take between x and y" group must take.
 */
public class TakeBetween {

	/**
	 * Plain ints, so a missing bound reads as 0.
	 */
	@SerializedName("min")
	private int min;
	@SerializedName("max")
	private int max;

	public int getMin() {
		return min;
	}

	public int getMax() {
		return max;
	}
}

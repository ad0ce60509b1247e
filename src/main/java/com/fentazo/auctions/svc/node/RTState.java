package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * The state of the lot on the block in a live-auction room: {@code status} is "active",
 * "paused", "passed" or "closed". Prices come as amounts and, for percentage bidding, as
 * percentages; {@code increment} is the increment as the auctioneer set it (text or number).
 */
public class RTState extends RTMessage {

	/**
	 * Status texts exactly as the room sends them; any other value, or null, makes all four checks
	 * false.
	 */
	private static final String STATUS_ACTIVE = "active";
	private static final String STATUS_PAUSED = "paused";
	private static final String STATUS_PASSED = "passed";
	private static final String STATUS_CLOSED = "closed";

	@SerializedName("status")
	private String status;
	@SerializedName("opening_bid")
	private boolean openingBid;
	public RTBid highbid;
	public String started_at;
	@SerializedName("asking_price")
	private BigDecimal askingPrice;
	@SerializedName("asking_price_percentage")
	private BigDecimal askingPricePercentage;
	@SerializedName("starting_price")
	private BigDecimal startingPrice;
	@SerializedName("starting_price_percentage")
	private BigDecimal startingPricePercentage;
	@SerializedName("off_increment_bid_price")
	private BigDecimal offIncrementBidPrice;
	@SerializedName("off_increment_bid_price_percentage")
	private BigDecimal offIncrementBidPricePercentage;
	/**
	 * Null when the room sends no list; Gson does not turn a missing key into an empty array.
	 */
	@SerializedName("allowed_off_increment_bids")
	private BigDecimal[] allowedOffIncrementBids;
	/**
	 * Primitive, so a missing key reads as 0.
	 */
	@SerializedName("ending_price")
	private int endingPrice;
	/**
	 * Object because the increment arrives as text or as a number; by default Gson then gives a
	 * String or a Double, so callers must check the type.
	 */
	@SerializedName("increment")
	private Object increment;
	@SerializedName("interval_for_fair_warning")
	private long intervalForFairWarning;
	@SerializedName("timer")
	private long timer;
	@SerializedName("message")
	private String message;
	@SerializedName("standard_message")
	private boolean standardMessage;

	public boolean isActive() {
		return STATUS_ACTIVE.equals(status);
	}

	public boolean isPaused() {
		return STATUS_PAUSED.equals(status);
	}

	public boolean isPassed() {
		return STATUS_PASSED.equals(status);
	}

	public boolean isClosed() {
		return STATUS_CLOSED.equals(status);
	}

	/**
	 * True while no bid has been taken yet and the asking price is the opening bid.
	 */
	public boolean isOpeningBid() {
		return openingBid;
	}

	public RTBid getHighBid() {
		return highbid;
	}

	/**
	 * Pass true for percentage bidding; the percentage field is null when the room sent no
	 * percentage.
	 */
	public BigDecimal getAskingPrice(boolean percentage) {
		return percentage ? askingPricePercentage : askingPrice;
	}

	public BigDecimal getStartingPrice(boolean percentage) {
		return percentage ? startingPricePercentage : startingPrice;
	}

	/**
	 * The asking price with half an increment, for off-increment bids.
	 */
	public BigDecimal getOffIncrementBidPrice(boolean percentage) {
		return percentage ? offIncrementBidPricePercentage : offIncrementBidPrice;
	}

	public BigDecimal[] getAllowedOffIncrementBids() {
		return allowedOffIncrementBids;
	}

	public int getEndingPrice() {
		return endingPrice;
	}

	public Object getIncrement() {
		return increment;
	}

	/**
	 * Milliseconds of the fair-warning countdown.
	 */
	public long getIntervalForFairWarning() {
		return intervalForFairWarning;
	}

	/**
	 * Milliseconds the warning stays up.
	 */
	public long getTimer() {
		return timer;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * True for a standard auctioneer message that only informs and changes no state.
	 */
	public boolean isStandardMessage() {
		return standardMessage;
	}
}

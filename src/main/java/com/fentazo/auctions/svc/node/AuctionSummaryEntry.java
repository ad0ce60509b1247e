package com.fentazo.auctions.svc.node;

import android.text.TextUtils;

import com.fentazo.auctions.svc.Metal;
import com.fentazo.auctions.svc.SpendingRange;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * An auction as the auction lists give it. {@code type} is "timed", "live" or "timed_then_live"
 * (a timed phase followed by a live sale that starts at {@code live_auction_start_time}). Times
 * are server date strings (yyyy-MM-dd'T'HH:mm:ss.SSS'Z', UTC); amounts are decimal strings.
 */
public class AuctionSummaryEntry extends ItemEntry {

	/**
	 * A Parcelable subclass needs its own CREATOR; this one reads back what JsonParcel wrote.
	 */
	public static final Creator<AuctionSummaryEntry> CREATOR = JsonParcel.creator(AuctionSummaryEntry.class);

	private static final String TYPE_TIMED = "timed";
	private static final String TYPE_LIVE = "live";
	private static final String TYPE_TIMED_THEN_LIVE = "timed_then_live";

	@SerializedName("title")
	private String title;
	@SerializedName("auction_code")
	private String auctionCode;
	@SerializedName("type")
	private String type;
	@SerializedName("start_time")
	private String startTime;
	@SerializedName("end_time")
	private String endTime;
	@SerializedName("extended_end_time")
	private String extendedEndTime;
	@SerializedName("live_auction_start_time")
	private String liveAuctionStartTime;
	@SerializedName("lot_count")
	private int lotCount;
	@SerializedName("currency_code")
	private String currencyCode;
	@SerializedName("location_name")
	private String locationName;
	@SerializedName("truncated_description")
	private String truncatedDescription;
	@SerializedName("viewing_information")
	private String viewingInformation;
	@SerializedName("pickup_details")
	private String pickupDetails;
	@SerializedName("pickup_only")
	private boolean pickupOnly;
	@SerializedName("calendar_only")
	private boolean calendarOnly;
	@SerializedName("bidders_choice_enabled")
	private boolean biddersChoiceEnabled;
	@SerializedName("extend_by_auction")
	private boolean extendByAuction;
	@SerializedName("percentage_bidding")
	private boolean percentageBidding;
	/**
	 * Kept as raw JSON so the bid table can be read in whatever shape the server sends it.
	 */
	@SerializedName("bid_table")
	private JsonElement bidTable;
	@SerializedName("contact_condition_report_email")
	private String contactConditionReportEmail;
	@SerializedName("cover_thumbnail_url")
	private String coverThumbnailUrl;
	@SerializedName("self_url")
	private String selfUrl;
	@SerializedName("detail_url")
	private String detailUrl;
	@SerializedName("lot_url")
	private String lotUrl;
	@SerializedName("lots_external_url")
	private String lotsExternalUrl;
	@SerializedName("realtime_server_url")
	private String realtimeServerUrl;
	/**
	 * Buyer's premium table: lowest amount of a band (decimal string) to the premium in percent.
	 */
	@SerializedName("default_buyers_premium")
	private Map<String, String> defaultBuyersPremium;
	@SerializedName("spot_prices")
	private List<Metal> spotPrices;
	/**
	 * Spending limits a customer may ask for when registering to bid.
	 */
	@SerializedName("spending_ranges")
	private List<SpendingRange> spendingRanges;
	/**
	 * The customer's registration for this auction, set by the screens that list it.
	 */
	private RegistrationEntry registrationEntry;

	public String getTitle() {
		return title;
	}

	public String getAuctionCode() {
		return auctionCode;
	}

	public boolean isTimedAuction() {
		return TYPE_TIMED.equals(type);
	}

	public boolean isLiveAuction() {
		return TYPE_LIVE.equals(type);
	}

	public boolean isTimedThenLiveAuction() {
		return TYPE_TIMED_THEN_LIVE.equals(type);
	}

	/**
	 * Null when the field is missing or not in the server format, as for every date getter here.
	 */
	public Date getStartTime() {
		return toDate(startTime);
	}

	public Date getEndTime() {
		return toDate(endTime);
	}

	public Date getLiveAuctionStartTime() {
		return toDate(liveAuctionStartTime);
	}

	public Date getExtendedEndTime() {
		return toDate(extendedEndTime);
	}

	public String getExtendedEndTimeString() {
		return extendedEndTime;
	}

	public void setExtendedEndTime(String extendedEndTime) {
		this.extendedEndTime = extendedEndTime;
	}

	/**
	 * Length of the auction from start to end time; 0 when either is missing.
	 */
	public long getDurationInMillis() {
		// Example: a start of 10:00 and an end of 12:30 give 9,000,000 ms.
		Date start = getStartTime();
		Date end = getEndTime();
		return start == null || end == null ? 0 : end.getTime() - start.getTime();
	}

	/**
	 * Time left until the auction ends: the extended end time when set, else the given start
	 * time plus the auction's duration, or the end time when no start time is given.
	 */
	public long getTimeLeftInMillis(Date startTime) {
		// An extended end time wins over every other end.
		Date end = getExtendedEndTime();
		if (end == null && startTime == null) {
			// The scheduled end time applies only when no start time is given; with one, the end
			// is derived from it.
			end = getEndTime();
		}
		// Example: a two-hour auction counted from 14:00 ends at 16:00 whatever its own start was.
		long endMillis = end != null ? end.getTime() : startTime.getTime() + getDurationInMillis();
		// Negative once that end has passed.
		return endMillis - System.currentTimeMillis();
	}

	public long getTimeLeftInMillis() {
		// With the auction's own start, start plus duration is the scheduled end time.
		return getTimeLeftInMillis(getStartTime());
	}

	/**
	 * Time left until the live part of a timed-then-live auction starts.
	 */
	public long getTimeLeftInMillisForTimeThenLiveAuction() {
		Date liveStart = getLiveAuctionStartTime();
		// 0 when there is no live start time, so isStartedLive treats such a timed-then-live
		// auction as already live.
		return liveStart == null ? 0 : liveStart.getTime() - System.currentTimeMillis();
	}

	/**
	 * Time left until the auction starts.
	 */
	public long getTimeStartInMillis() {
		// Needs a start time; getStartTime gives null when it is missing or unparseable.
		return getStartTime().getTime() - System.currentTimeMillis();
	}

	public boolean isStarted() {
		Date start = getStartTime();
		// A missing start time counts as not started, so isUpcoming is then true.
		return start != null && start.getTime() <= System.currentTimeMillis();
	}

	public boolean isUpcoming() {
		return !isStarted();
	}

	/**
	 * True once the live sale runs: a live auction that has started, or a timed-then-live auction
	 * past its live start time.
	 */
	public boolean isStartedLive() {
		if (isLiveAuction()) {
			return isStarted();
		}
		return isTimedThenLiveAuction() && getTimeLeftInMillisForTimeThenLiveAuction() <= 0;
	}

	public boolean isAuctionClosed() {
		// Without an end time the auction never counts as closed, even when an extended end time
		// has passed.
		return getEndTime() != null && getTimeLeftInMillis() <= 0;
	}

	/**
	 * True while the live sale runs and the auction has not closed.
	 */
	public boolean isOngoing() {
		return isStartedLive() && !isAuctionClosed();
	}

	/**
	 * True when the auction starts and ends on the same calendar day.
	 */
	public boolean isTheSameDay() {
		Date start = getStartTime();
		Date end = getEndTime();
		if (start == null || end == null) {
			return false;
		}
		// Calendar.getInstance uses the device's time zone, so the days compared are local days,
		// not UTC days.
		Calendar startDay = Calendar.getInstance();
		startDay.setTime(start);
		Calendar endDay = Calendar.getInstance();
		endDay.setTime(end);
		return startDay.get(Calendar.YEAR) == endDay.get(Calendar.YEAR)
				&& startDay.get(Calendar.DAY_OF_YEAR) == endDay.get(Calendar.DAY_OF_YEAR);
	}

	public int getLotCount() {
		return lotCount;
	}

	public List<SpendingRange> getSpendingRanges() {
		return spendingRanges;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public String getLocationName() {
		return locationName;
	}

	public String getTruncatedDescription() {
		return truncatedDescription;
	}

	public String getViewingInformation() {
		return viewingInformation;
	}

	public String getPickupDetails() {
		return pickupDetails;
	}

	public boolean isPickupOnly() {
		return pickupOnly;
	}

	public boolean isCalendarOnly() {
		return calendarOnly;
	}

	public boolean isBiddersChoiceEnabled() {
		return biddersChoiceEnabled;
	}

	public boolean isExtendByAuction() {
		return extendByAuction;
	}

	public boolean isPercentageBidding() {
		return percentageBidding;
	}

	/**
	 * The auction's bid steps: an object from the amount each band starts at to the increments used
	 * in turn within it, e.g. {"0": ["5"], "100": ["10"]}; read with Utils.getBidTable.
	 */
	public JsonElement getBidTable() {
		return bidTable;
	}

	public String getContactConditionReportEmail() {
		return contactConditionReportEmail;
	}

	public String getCoverThumbnailUrl() {
		return coverThumbnailUrl;
	}

	public String getSelfUrl() {
		return selfUrl;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public String getLotUrl() {
		return lotUrl;
	}

	public String getLotsExternalUrl() {
		return lotsExternalUrl;
	}

	public String getRealtimeServerUrl() {
		return realtimeServerUrl;
	}

	public List<Metal> getSpotPrices() {
		return spotPrices;
	}

	public boolean hasSpotPrices() {
		return spotPrices != null && !spotPrices.isEmpty();
	}

	/**
	 * The buyer's premium table ordered by band, or null when the auction has none.
	 */
	public Map<String, String> getDefaultBuyersPremiumAsMap() {
		if (defaultBuyersPremium == null || defaultBuyersPremium.isEmpty()) {
			return null;
		}
		// Keys compare as numbers, so "100" sorts after "20" where string order would put it
		// first; keys equal as numbers, such as "100" and "100.0", merge into one band, and a key
		// that is not a number throws.
		Map<String, String> bands = new TreeMap<>((first, second) -> new BigDecimal(first).compareTo(new BigDecimal(second)));
		bands.putAll(defaultBuyersPremium);
		return bands;
	}

	/**
	 * The price plus the buyer's premium of the band the price falls in. The price comes back
	 * unchanged when the auction has no premium or the price is empty.
	 */
	public String getPremiumBidValueFromPrice(String price) {
		Map<String, String> bands = getDefaultBuyersPremiumAsMap();
		if (bands == null || TextUtils.isEmpty(price)) {
			return price;
		}
		// A price that is not a decimal number throws NumberFormatException.
		BigDecimal amount = new BigDecimal(price);
		String percent = null;
		// Bands run in ascending order, so the last band whose start is not above the price is the
		// highest one reached.
		for (Map.Entry<String, String> band : bands.entrySet()) {
			if (amount.compareTo(new BigDecimal(band.getKey())) >= 0) {
				percent = band.getValue();
			}
		}
		// A price below the lowest band gets no premium.
		if (percent == null) {
			return price;
		}
		// Dividing by 100 always terminates, so divide without a scale cannot throw here.
		BigDecimal premium = amount.multiply(new BigDecimal(percent)).divide(BigDecimal.valueOf(100));
		// Example: bands {0: 25, 1000: 20} and price 1500 give 20%, a premium of 300 and "1800";
		// toPlainString keeps stripTrailingZeros from yielding "1.8E+3".
		return amount.add(premium).stripTrailingZeros().toPlainString();
	}

	public RegistrationEntry get_registrationEntry() {
		return registrationEntry;
	}

	public void setRegistrationEntry(RegistrationEntry registrationEntry) {
		this.registrationEntry = registrationEntry;
	}

	/**
	 * Parses a server date string; null or a string in another format gives null.
	 */
	static Date toDate(String serverDate) {
		if (serverDate == null) {
			return null;
		}
		// SimpleDateFormat is not thread-safe, so each call builds its own; Locale.US fixes the
		// digits and symbols parsed.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
		// 'Z' is a quoted literal, not a zone, so UTC has to be set here or the device's zone
		// would be used.
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		try {
			return format.parse(serverDate);
		} catch (ParseException e) {
			return null;
		}
	}
}

/*
 * Adds to the lot summary the fields the lot detail answer carries, as Gson reads them, and
 * parcels through JsonParcel. Besides plain getters, a few methods derive state from the inherited
 * summary. getAbsenteeBidLot looks at the customer's own bid, the three auction time methods
 * forward to the lot's AuctionSummaryEntry, and isAuctionLotInProgress joins the lot's status with
 * its own end time. Fields missing from the JSON stay null, or 0 for quantity.
 */
package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A lot with the detail fields shown on the lot screen: images and videos, catalogue texts,
 * artists, categories and the additional estimates in other currencies.
 */
public class AuctionLotDetailEntry extends AuctionLotSummaryEntry {

	/**
	 * This CREATOR is given AuctionLotDetailEntry.class, while the inherited one is given
	 * AuctionLotSummaryEntry.class. Android looks up the field on the class being read, so this
	 * subclass gets its own.
	 */
	public static final Creator<AuctionLotDetailEntry> CREATOR = JsonParcel.creator(AuctionLotDetailEntry.class);

	@SerializedName("images")
	private LotImageRecord[] images;
	/**
	 * images and images360 are separate arrays filled from different keys; either one is null when
	 * its key is missing.
	 */
	@SerializedName("images_360")
	private Lot360ImagesRecord[] images360;
	@SerializedName("youtube_videos")
	private List<YoutubeVideoEntry> youtubeVideos;
	@SerializedName("spincar_url")
	private String spincarUrl;
	@SerializedName("details")
	private String details;
	@SerializedName("condition")
	private String condition;
	@SerializedName("provenance")
	private String provenance;
	@SerializedName("literature")
	private String literature;
	@SerializedName("exhibited")
	private String exhibited;
	@SerializedName("dimensions")
	private String dimensions;
	@SerializedName("medium")
	private String medium;
	@SerializedName("signature")
	private String signature;
	@SerializedName("printer")
	private String printer;
	@SerializedName("rating")
	private String rating;
	@SerializedName("lot_location")
	private String lotLocation;
	@SerializedName("changelog")
	private String changelog;
	@SerializedName("nda")
	private String nda;
	@SerializedName("quantity")
	private int quantity;
	@SerializedName("primary_artist")
	private ArtistSummaryEntry primaryArtist;
	@SerializedName("artist_records")
	private List<ArtistSummaryEntry> artistRecords;
	@SerializedName("categories")
	private ArrayList<CategorySummaryEntry> categories;
	@SerializedName("additional_estimate_low")
	private List<CurrencyValue> additionalEstimateLow;
	@SerializedName("additional_estimate_high")
	private List<CurrencyValue> additionalEstimateHigh;

	public LotImageRecord[] getImages() {
		return images;
	}

	public Lot360ImagesRecord[] get360ImagesRecords() {
		return images360;
	}

	public List<YoutubeVideoEntry> getYoutubeVideos() {
		return youtubeVideos;
	}

	public String getSpincarURL() {
		return spincarUrl;
	}

	public String getDetails() {
		return details;
	}

	public String getCondition() {
		return condition;
	}

	public String getProvenance() {
		return provenance;
	}

	public String getLiterature() {
		return literature;
	}

	public String getExhibited() {
		return exhibited;
	}

	public String getDimensions() {
		return dimensions;
	}

	public String getMedium() {
		return medium;
	}

	public String getSignature() {
		return signature;
	}

	public String getPrinter() {
		return printer;
	}

	public String getRating() {
		return rating;
	}

	public String getLotLocation() {
		return lotLocation;
	}

	public String getChangelog() {
		return changelog;
	}

	public String getNda() {
		return nda;
	}

	public int getQuantity() {
		return quantity;
	}

	/**
	 * True when the customer's own bid on the lot is an absentee bid.
	 */
	public boolean getAbsenteeBidLot() {
		// Both getBidEntry calls return the same field, so the null check guards the second call.
		// With no own bid, the result is false without reaching isAbsenteeBid.
		return getBidEntry() != null && getBidEntry().isAbsenteeBid();
	}

	public ArtistSummaryEntry getPrimaryArtist() {
		return primaryArtist;
	}

	public List<ArtistSummaryEntry> getArtistRecords() {
		return artistRecords;
	}

	public ArrayList<CategorySummaryEntry> getCategories() {
		return categories;
	}

	public List<CurrencyValue> getAdditionalEstimateLow() {
		return additionalEstimateLow;
	}

	public List<CurrencyValue> getAdditionalEstimateHigh() {
		return additionalEstimateHigh;
	}

	public long getAuctionTimeLeftInMillis() {
		// These three forwards assume the lot carries an auction object: they call straight into
		// getAuction()'s result. isTimedAuction in the summary, by contrast, checks for null
		// first.
		return getAuction().getTimeLeftInMillis();
	}

	public long getAuctionTimeLeftInMillisForTimeThenLiveAuction() {
		return getAuction().getTimeLeftInMillisForTimeThenLiveAuction();
	}

	public boolean isAuctionClosed() {
		return getAuction().isAuctionClosed();
	}

	/**
	 * True while timed bidding on the lot runs and its time has not run out.
	 */
	public boolean isAuctionLotInProgress() {
		// For example, status "active" with 90 seconds left gives true. Status "active" after the
		// end time has passed gives false, even before the server changes the status. Status
		// "live" gives false at any time. The time comes from getTimeLeftInMillis, which prefers
		// the extended end time.
		return isActive() && getTimeLeftInMillis() > 0;
	}
}

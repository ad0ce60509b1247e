/*
 * Models a lot in list form as Gson reads it, parcels through JsonParcel, and turns raw strings
 * into typed values on request. Status strings become boolean checks, amount strings become
 * CurrencyValue paired with currencyCode, and date strings become Date through
 * AuctionSummaryEntry.toDate. The bid state checks form a chain: isProxyBidGeTimedBid feeds
 * isUserWinning, and that feeds isUserOutbid, isWon, isLost and isSubjectToHighestBidder. Setters
 * let callers patch status, prices, times and bids in place, and every getter then reads the
 * patched values.
 */
package com.fentazo.auctions.svc.node;

import android.text.TextUtils;

import com.fentazo.auctions.lot_group.entities.AuctionElbeTia;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

/**
 * A lot as the lot lists give it. {@code status} is one of "active" (timed bidding runs),
 * "live" (on the block in the live sale), "bidding_open" (open for bids in the live sale),
 * "sold", "passed" or "subject_to". Amounts are decimal strings in the lot's currency; times are
 * server date strings. {@code bid_entry} is the signed-in customer's own bid and
 * {@code timed_auction_bid} the lot's current highest bid; the winning and outbid states are
 * worked out from the two.
 */
public class AuctionLotSummaryEntry extends ItemEntry {

	public static final Creator<AuctionLotSummaryEntry> CREATOR = JsonParcel.creator(AuctionLotSummaryEntry.class);

	/**
	 * The status checks call equals on these constants, not on status, so a null status makes each
	 * check false instead of throwing.
	 */
	private static final String STATUS_ACTIVE = "active";
	private static final String STATUS_LIVE = "live";
	private static final String STATUS_BIDDING_OPEN = "bidding_open";
	private static final String STATUS_SOLD = "sold";
	private static final String STATUS_PASSED = "passed";
	private static final String STATUS_SUBJECT_TO = "subject_to";

	@SerializedName("auction")
	private AuctionSummaryEntry auction;
	@SerializedName("lot_number")
	private String lotNumber;
	@SerializedName("lot_identity")
	private String lotIdentity;
	@SerializedName("sequence_number")
	private int sequenceNumber;
	@SerializedName("status")
	private String status;
	@SerializedName("title")
	private String title;
	@SerializedName("secondary_title")
	private String secondaryTitle;
	@SerializedName("tertiary_title")
	private String tertiaryTitle;
	@SerializedName("artist_name")
	private String artistName;
	@SerializedName("description")
	private String description;
	@SerializedName("truncated_description")
	private String truncatedDescription;
	@SerializedName("production_date")
	private String productionDate;
	@SerializedName("commodity_type")
	private String commodityType;
	@SerializedName("highlight_header")
	private String highlightHeader;
	@SerializedName("thumbnail_url")
	private String thumbnailUrl;
	@SerializedName("detail_url")
	private String detailUrl;
	@SerializedName("currency_code")
	private String currencyCode;
	@SerializedName("estimate_low")
	private String estimateLow;
	@SerializedName("estimate_high")
	private String estimateHigh;
	@SerializedName("starting_price")
	private String startingPrice;
	@SerializedName("minimum_auto_sell_price")
	private String minimumAutoSellPrice;
	@SerializedName("sold_price")
	private String soldPrice;
	@SerializedName("buyers_premium_amount")
	private String buyersPremiumAmount;
	@SerializedName("winning_bid_id")
	private String winningBidId;
	/**
	 * Boolean rather than boolean, so a missing "reserve_met" stays null, distinct from false;
	 * isReserveMet returns that null as it is.
	 */
	@SerializedName("reserve_met")
	private Boolean reserveMet;
	@SerializedName("live_bid_timed_count")
	private String liveBidTimedCount;
	@SerializedName("end_time")
	private String endTime;
	@SerializedName("extended_end_time")
	private String extendedEndTime;
	@SerializedName("bidding_enabled")
	private boolean biddingEnabled;
	@SerializedName("is_watched")
	private boolean watched;
	@SerializedName("address")
	private AuctionLotAddressEntry address;
	@SerializedName("document_repository")
	private ArrayList<DocumentEntry> documentRepository;
	@SerializedName("auction_elbe_tia")
	private AuctionElbeTia auctionElbeTia;
	@SerializedName("bid_entry")
	private BidEntry bidEntry;
	@SerializedName("timed_auction_bid")
	private TimedAuctionBidEntry timedAuctionBid;
	/**
	 * Marks a placeholder row the lists add themselves; never sent by the server.
	 */
	private boolean fake;

	public AuctionSummaryEntry getAuction() {
		return auction;
	}

	/**
	 * Both auction type checks return false when the lot has no auction object, instead of
	 * throwing.
	 */
	public boolean isTimedAuction() {
		return auction != null && auction.isTimedAuction();
	}

	public boolean isTimedThenLiveAuction() {
		return auction != null && auction.isTimedThenLiveAuction();
	}

	public String getLotNumber() {
		return lotNumber;
	}

	public String getLotIdentity() {
		return lotIdentity;
	}

	public int getSequenceNumber() {
		return sequenceNumber;
	}

	public void setSequenceNumber(int sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public boolean isActive() {
		return STATUS_ACTIVE.equals(status);
	}

	public boolean isBiddingOpen() {
		return STATUS_BIDDING_OPEN.equals(status);
	}

	/**
	 * True while the lot is on the block in the live sale.
	 */
	public boolean isLive() {
		// Counts "live" and "bidding_open" as live, but never "active": timed bidding is reported
		// by isActive alone.
		return STATUS_LIVE.equals(status) || isBiddingOpen();
	}

	public boolean isSold() {
		return STATUS_SOLD.equals(status);
	}

	public boolean isPassed() {
		return STATUS_PASSED.equals(status);
	}

	public boolean hasStatusSubjectTo() {
		return STATUS_SUBJECT_TO.equals(status);
	}

	public boolean isBiddingEnabled() {
		return biddingEnabled;
	}

	/**
	 * True when the lot takes bids now: bidding is enabled and timed bidding runs.
	 */
	public boolean isBiddingAvailable() {
		// For example, biddingEnabled true with status "live" gives false, because only timed
		// bidding counts here.
		return biddingEnabled && isActive();
	}

	public String getTitle() {
		return title;
	}

	public String getSecondaryTitle() {
		return secondaryTitle;
	}

	public String getTertiaryTitle() {
		return tertiaryTitle;
	}

	public String getArtistName() {
		return artistName;
	}

	public String getDescription() {
		return description;
	}

	public String getTruncatedDescription() {
		return truncatedDescription;
	}

	public String getProductionDateString() {
		return productionDate;
	}

	public String getCommodityType() {
		return commodityType;
	}

	public String getHighlightHeader() {
		return highlightHeader;
	}

	public void setHighlightHeader(String highlightHeader) {
		this.highlightHeader = highlightHeader;
	}

	public boolean isHighlight() {
		// A null or an empty header both mean no highlight, per TextUtils.isEmpty.
		return !TextUtils.isEmpty(highlightHeader);
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public CurrencyValue getEstimateLow() {
		// Each amount getter wraps its raw string with currencyCode at call time. Every call
		// builds a new CurrencyValue, and a missing amount gives null.
		return toCurrencyValue(estimateLow);
	}

	public CurrencyValue getEstimateHigh() {
		return toCurrencyValue(estimateHigh);
	}

	public CurrencyValue getStartingPrice() {
		return toCurrencyValue(startingPrice);
	}

	public CurrencyValue getMinimumAutoSellPrice() {
		return toCurrencyValue(minimumAutoSellPrice);
	}

	public CurrencyValue getSoldPrice() {
		return toCurrencyValue(soldPrice);
	}

	/**
	 * Unlike getSoldPrice, this returns the raw decimal string, which setSoldPrice replaces.
	 */
	public String getSoldPriceValue() {
		return soldPrice;
	}

	public void setSoldPrice(String soldPrice) {
		this.soldPrice = soldPrice;
	}

	public String getBuyersPremiumAmount() {
		return buyersPremiumAmount;
	}

	public void setBuyersPremiumAmount(String buyersPremiumAmount) {
		this.buyersPremiumAmount = buyersPremiumAmount;
	}

	public String getWinningBidId() {
		return winningBidId;
	}

	public void setWinning_bid_id(String winningBidId) {
		this.winningBidId = winningBidId;
	}

	public Boolean isReserveMet() {
		return reserveMet;
	}

	public void setReserveMet(Boolean reserveMet) {
		this.reserveMet = reserveMet;
	}

	public String getLiveBidTimedCount() {
		return liveBidTimedCount;
	}

	public void setLiveBidTimedCount(String liveBidTimedCount) {
		this.liveBidTimedCount = liveBidTimedCount;
	}

	public Date getEndTime() {
		// The raw string goes through AuctionSummaryEntry.toDate on every call, so a later
		// setExtendedEndTime shows up at once in the extended getter.
		return AuctionSummaryEntry.toDate(endTime);
	}

	public Date getExtendedEndTime() {
		return AuctionSummaryEntry.toDate(extendedEndTime);
	}

	public String getExtendedEndTimeString() {
		return extendedEndTime;
	}

	public void setExtendedEndTime(String extendedEndTime) {
		this.extendedEndTime = extendedEndTime;
	}

	public boolean hasExtendedTime() {
		return !TextUtils.isEmpty(extendedEndTime);
	}

	public long getExtendedTimeLeftInMillis() {
		// Calls getTime on toDate's result right away, so it needs an extended end time that is
		// present and parseable; getTimeLeftInMillis checks hasExtendedTime first. The value turns
		// negative once the end has passed: an end 5 seconds ago gives about -5000.
		return getExtendedEndTime().getTime() - System.currentTimeMillis();
	}

	/**
	 * Time left until the lot closes: its extended end time when set, else its end time.
	 */
	public long getTimeLeftInMillis() {
		if (hasExtendedTime()) {
			return getExtendedTimeLeftInMillis();
		}
		Date end = getEndTime();
		// With no end time the lot reports 0 left, which isAuctionLotInProgress reads as not
		// running. An end 60 seconds ahead gives about 60000.
		return end == null ? 0 : end.getTime() - System.currentTimeMillis();
	}

	public boolean isWatched() {
		return watched;
	}

	public void setItemIsWatched(boolean watched) {
		this.watched = watched;
	}

	public AuctionLotAddressEntry getAddress() {
		return address;
	}

	public ArrayList<DocumentEntry> getDocumentRepository() {
		return documentRepository;
	}

	public AuctionElbeTia getAuctionElbeTia() {
		return auctionElbeTia;
	}

	public void setAuctionElbeTia(AuctionElbeTia auctionElbeTia) {
		this.auctionElbeTia = auctionElbeTia;
	}

	public boolean isInGroup() {
		// Only tests that auctionElbeTia is set; setAuctionElbeTia(null) makes it false.
		return auctionElbeTia != null;
	}

	public BidEntry getBidEntry() {
		return bidEntry;
	}

	public void setBidEntry(BidEntry bidEntry) {
		this.bidEntry = bidEntry;
	}

	/**
	 * Shows the amount the customer just bid as the maximum of the customer's own bid.
	 */
	public void setBidValue(String value) {
		if (bidEntry != null) {
			// Percentage mode comes from the auction, and without an auction the value is stored
			// in plain mode. With no own bid entry, nothing happens and the value is dropped.
			bidEntry.setMaxBid(auction != null && auction.isPercentageBidding(), value);
		}
	}

	public TimedAuctionBidEntry getTimedAuctionBid() {
		return timedAuctionBid;
	}

	public void setTimedAuctionBid(TimedAuctionBidEntry timedAuctionBid) {
		this.timedAuctionBid = timedAuctionBid;
	}

	/**
	 * True when the customer's maximum bid reaches the current highest bid.
	 */
	public boolean isProxyBidGeTimedBid() {
		if (bidEntry == null || timedAuctionBid == null) {
			return false;
		}
		// Both amounts are read in the same mode, percentage or plain, so like is compared with
		// like.
		boolean percentage = auction != null && auction.isPercentageBidding();
		String maxBid = bidEntry.getMaxBid(percentage);
		String current = timedAuctionBid.getAmount(percentage);
		// Compares as BigDecimal, so "100.0" against "100" counts as reaching. Max "250" against
		// current "200" gives true, and "150" against "200" gives false. A null or empty amount on
		// either side gives false. A non-numeric string makes the BigDecimal constructor throw
		// NumberFormatException.
		return !TextUtils.isEmpty(maxBid) && !TextUtils.isEmpty(current)
				&& new BigDecimal(maxBid).compareTo(new BigDecimal(current)) >= 0;
	}

	/**
	 * True when the customer has bid and no higher bid stands against it.
	 */
	public boolean isUserWinning() {
		// An own bid with no current highest bid counts as winning. With no own bid, this and
		// isUserOutbid are both false.
		return bidEntry != null && (timedAuctionBid == null || isProxyBidGeTimedBid());
	}

	/**
	 * True when the customer has bid and the current highest bid is above it.
	 */
	public boolean isUserOutbid() {
		// Because it negates isUserWinning, an own bid is counted as outbid whenever a highest bid
		// exists and either amount is missing.
		return bidEntry != null && !isUserWinning();
	}

	public boolean isWon() {
		// isWon and isLost apply only to sold lots, so a passed lot is neither.
		return isSold() && isUserWinning();
	}

	public boolean isLost() {
		return isSold() && isUserOutbid();
	}

	public boolean isSubjectToHighestBidder() {
		return hasStatusSubjectTo() && isUserWinning();
	}

	public boolean isFake() {
		return fake;
	}

	public void setIsFake(boolean fake) {
		this.fake = fake;
	}

	private CurrencyValue toCurrencyValue(String value) {
		// currencyCode is read at call time, and a null currencyCode still yields a CurrencyValue.
		return value == null ? null : new CurrencyValue(value, currencyCode);
	}
}

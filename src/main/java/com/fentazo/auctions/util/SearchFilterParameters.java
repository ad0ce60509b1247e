/*
 * Holds the filter choices for a lot list as a mutable bean and carries them between Android
 * components as a Parcelable. Screens fill it through setters. writeToParcel and
 * CREATOR.createFromParcel must write and read the same fields in the same order, with booleans as
 * 0/1 ints and the categories as a typed list of CategorySummaryEntry. hasDefaultValues compares
 * the narrowing fields against their initial values to tell whether any filter is active.
 */
package com.fentazo.auctions.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fentazo.auctions.svc.node.CategorySummaryEntry;

import java.util.ArrayList;

/**
 * What the filter screen of a lot list chose: list or grid (view mode 0 or 1), which lots (view
 * type 0 all, 1 the user's bids, 2 watched), the sort code, categories, bottle sizes ("A+B"),
 * the wine options and the vintage range, plus the auction they apply to.
 */
public class SearchFilterParameters implements Parcelable {

    /**
     * Rebuilds an instance from a parcel by reading the fields in exactly the order writeToParcel
     * writes them. A field added on one side must be added on the other at the same position, or
     * every later read shifts.
     */
    public static final Parcelable.Creator<SearchFilterParameters> CREATOR =
            new Parcelable.Creator<SearchFilterParameters>() {
                @Override
                public SearchFilterParameters createFromParcel(Parcel source) {
                    // Starts from a fresh instance, so categories is already an empty list for
                    // readTypedList to fill.
                    SearchFilterParameters p = new SearchFilterParameters();
                    p.viewMode = source.readInt();
                    p.viewType = source.readInt();
                    p.sortBy = source.readInt();
                    source.readTypedList(p.categories, CategorySummaryEntry.CREATOR);
                    p.bottleType = source.readString();
                    // Booleans travel as ints: any non-zero value reads back as true, matching the
                    // 1 or 0 written.
                    p.includeMixedLots = source.readInt() != 0;
                    p.cardboardOnlyLots = source.readInt() != 0;
                    p.singleBottleLots = source.readInt() != 0;
                    p.lotsWithNoCondition = source.readInt() != 0;
                    p.winesWithNoVintage = source.readInt() != 0;
                    p.lotsWithZeroNonCancellableBidsOnly = source.readInt() != 0;
                    p.newLotsOnly = source.readInt() != 0;
                    p.minVintageYear = source.readString();
                    p.maxVintageYear = source.readString();
                    p.currency = source.readString();
                    p.auctionId = source.readString();
                    p.timedAuction = source.readInt() != 0;
                    p.timedInTTLAuction = source.readInt() != 0;
                    return p;
                }

                @Override
                public SearchFilterParameters[] newArray(int size) {
                    return new SearchFilterParameters[size];
                }
            };

    private int viewMode;
    private int viewType;
    private int sortBy;
    /**
     * Starts empty rather than null, which hasDefaultValues relies on because it calls isEmpty on
     * it.
     */
    private ArrayList<CategorySummaryEntry> categories = new ArrayList<>();
    private String bottleType;
    /**
     * Defaults to true, so a fresh instance counts as unfiltered; hasDefaultValues requires it to
     * be true.
     */
    private boolean includeMixedLots = true;
    private boolean cardboardOnlyLots;
    private boolean singleBottleLots;
    private boolean lotsWithNoCondition;
    private boolean winesWithNoVintage;
    private boolean lotsWithZeroNonCancellableBidsOnly;
    private boolean newLotsOnly;
    /**
     * Years are kept as text; hasDefaultValues treats null and empty alike as no bound.
     */
    private String minVintageYear;
    private String maxVintageYear;
    private String currency;
    private String auctionId;
    private boolean timedAuction;
    private boolean timedInTTLAuction;

    /**
     * Only 0 means list; 1 or any other value is taken as grid.
     */
    public boolean isViewModeList() {
        return viewMode == 0;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getSortBy() {
        return sortBy;
    }

    public void setSortBy(int sortBy) {
        this.sortBy = sortBy;
    }

    public ArrayList<CategorySummaryEntry> getCategories() {
        return categories;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show here too.
     */
    public void setCategories(ArrayList<CategorySummaryEntry> categories) {
        this.categories = categories;
    }

    public String getBottleType() {
        return bottleType;
    }

    public void setBottleType(String bottleType) {
        this.bottleType = bottleType;
    }

    public boolean isIncludeMixedLots() {
        return includeMixedLots;
    }

    public void setIncludeMixedLots(boolean includeMixedLots) {
        this.includeMixedLots = includeMixedLots;
    }

    public boolean isCardboardOnlyLots() {
        return cardboardOnlyLots;
    }

    public void setCardboardOnlyLots(boolean cardboardOnlyLots) {
        this.cardboardOnlyLots = cardboardOnlyLots;
    }

    public boolean isSingleBottleLots() {
        return singleBottleLots;
    }

    public void setSingleBottleLots(boolean singleBottleLots) {
        this.singleBottleLots = singleBottleLots;
    }

    public boolean isLotsWithNoCondition() {
        return lotsWithNoCondition;
    }

    public void setLotsWithNoCondition(boolean lotsWithNoCondition) {
        this.lotsWithNoCondition = lotsWithNoCondition;
    }

    public boolean isWinesWithNoVintage() {
        return winesWithNoVintage;
    }

    public void setWinesWithNoVintage(boolean winesWithNoVintage) {
        this.winesWithNoVintage = winesWithNoVintage;
    }

    public boolean isLotsWithZeroNonCancellableBidsOnly() {
        return lotsWithZeroNonCancellableBidsOnly;
    }

    public void setLotsWithZeroNonCancellableBidsOnly(boolean lotsWithZeroNonCancellableBidsOnly) {
        this.lotsWithZeroNonCancellableBidsOnly = lotsWithZeroNonCancellableBidsOnly;
    }

    public boolean isNewLotsOnly() {
        return newLotsOnly;
    }

    public void setNewLotsOnly(boolean newLotsOnly) {
        this.newLotsOnly = newLotsOnly;
    }

    /**
     * A year, or null for no lower bound.
     */
    public String getMinVintageYear() {
        return minVintageYear;
    }

    public void setMinVintageYear(String minVintageYear) {
        this.minVintageYear = minVintageYear;
    }

    /**
     * A year, or null for no upper bound.
     */
    public String getMaxVintageYear() {
        return maxVintageYear;
    }

    public void setMaxVintageYear(String maxVintageYear) {
        this.maxVintageYear = maxVintageYear;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public void setAuctionID(String auctionId) {
        this.auctionId = auctionId;
    }

    public boolean isTimedAuction() {
        return timedAuction;
    }

    public void setIsTimedAuction(boolean timedAuction) {
        this.timedAuction = timedAuction;
    }

    /**
     * True for a timed-then-live auction whose live part has not started.
     */
    public boolean isTimedInTTLAuction() {
        return timedInTTLAuction;
    }

    public void setIsTimedInTTLAuction(boolean timedInTTLAuction) {
        this.timedInTTLAuction = timedInTTLAuction;
    }

    /**
     * True when nothing narrows the lots: all lots, every category, bottle size and vintage, mixed
     * lots included and none of the other options that the lot queries apply. The sort order and
     * the view mode do not count.
     */
    public boolean hasDefaultValues() {
        // Example: viewType 0, no categories, null bottleType, mixed lots on, the five other
        // options off and both years empty gives true. Setting newLotsOnly, currency, auctionId,
        // either timed flag, sortBy or viewMode leaves the answer unchanged, since none of them is
        // checked here.
        return viewType == 0
                && categories.isEmpty()
                && TextUtils.isEmpty(bottleType)
                && includeMixedLots
                && !cardboardOnlyLots
                && !singleBottleLots
                && !lotsWithNoCondition
                && !winesWithNoVintage
                && !lotsWithZeroNonCancellableBidsOnly
                && TextUtils.isEmpty(minVintageYear)
                && TextUtils.isEmpty(maxVintageYear);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // viewMode, viewType and sortBy come first, then the categories list, then strings and 0/1
        // ints interleaved; this sequence is the whole parcel format.
        dest.writeInt(viewMode);
        dest.writeInt(viewType);
        dest.writeInt(sortBy);
        // Writes each CategorySummaryEntry through its own parcel code, so that class's parcel
        // format becomes part of this one.
        dest.writeTypedList(categories);
        dest.writeString(bottleType);
        dest.writeInt(includeMixedLots ? 1 : 0);
        dest.writeInt(cardboardOnlyLots ? 1 : 0);
        dest.writeInt(singleBottleLots ? 1 : 0);
        dest.writeInt(lotsWithNoCondition ? 1 : 0);
        dest.writeInt(winesWithNoVintage ? 1 : 0);
        dest.writeInt(lotsWithZeroNonCancellableBidsOnly ? 1 : 0);
        dest.writeInt(newLotsOnly ? 1 : 0);
        dest.writeString(minVintageYear);
        dest.writeString(maxVintageYear);
        dest.writeString(currency);
        dest.writeString(auctionId);
        dest.writeInt(timedAuction ? 1 : 0);
        dest.writeInt(timedInTTLAuction ? 1 : 0);
    }
}

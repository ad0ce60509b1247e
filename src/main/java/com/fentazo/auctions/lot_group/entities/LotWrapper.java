/*
 * Wraps an RTLotMessage for the lot-choice flow, in which the winner of a lot or lot group picks
 * items within a time limit. Nearly every getter delegates straight to the message. The class adds
 * group-aware id and win checks, an in-place lot update matched by lot identity, and localized
 * title and description text chosen by the mode string. Parceling writes and reads only the
 * wrapped message, so its state travels between screens as a single Parcelable.
 */
package com.fentazo.auctions.lot_group.entities;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.AppParcelableCreator;

import androidx.annotation.NonNull;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionDetailEntry;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.RTBid;
import com.fentazo.auctions.svc.node.RTLotMessage;
import com.fentazo.auctions.svc.node.RTState;
import com.fentazo.auctions.svc.node.TakeBetween;
import com.fentazo.auctions.util.Checks;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LotWrapper implements Parcelable {
    public static final String MODE_ONE_BID_TAKE_ALL = "one_bid_take_all";
    public static final String MODE_TAKE_ANY_QUANTITY = "take_any_quantity";
    public static final String MODE_TAKE_BETWEEN_X_AND_Y = "take_between_x_and_y";
    public static final String MODE_TAKE_ONLY_ONE = "take_only_one";
    public static final String MODE_TIMED = "timed";
    public static final Parcelable.Creator<LotWrapper> CREATOR = new AppParcelableCreator(11);
    /**
     * The only state; every getter reads through it, so changes made via setLot or updateItems
     * show up in the wrapped message.
     */
    private final RTLotMessage rtLotMessage;

    public LotWrapper(@NonNull RTLotMessage rtLotMessage) {
        this.rtLotMessage = rtLotMessage;
    }

    /**
     * Linear search by lot identity; the first match wins. Returns -1 for a null entry, an entry
     * with a null identity, or no match.
     */
    private int getPositionOfItem(AuctionLotSummaryEntry auctionLotSummaryEntry) {
        if (auctionLotSummaryEntry == null) {
            return -1;
        }
        for (int i = 0; i < getLots().size(); i++) {
            AuctionLotSummaryEntry other = (AuctionLotSummaryEntry) getLots().get(i);
            if (auctionLotSummaryEntry.getLotIdentity() != null && auctionLotSummaryEntry.getLotIdentity().equals(other.getLotIdentity())) {
                return i;
            }
        }
        return -1;
    }

    private long getSelectingTimeInSeconds() {
        // Truncates toward zero, for example 90500 ms becomes 90 seconds.
        return TimeUnit.MILLISECONDS.toSeconds(this.rtLotMessage.getEndTime());
    }

    public final int howManyLotsAreWon() {
        // Only valid for groups; Checks.checkTrue guards against a single-lot message.
        Checks.checkTrue(isGroup());
        int count = 0;
        for (AuctionLotDetailEntry auctionLotDetailEntry : this.rtLotMessage.getLots()) {
            if (auctionLotDetailEntry.isWon()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AuctionDetailEntry getAuction() {
        return this.rtLotMessage.getAuction();
    }

    public RTBid[] getBids() {
        return this.rtLotMessage.getBids();
    }

    public GroupItem getGroupItem() {
        return this.rtLotMessage.getGroupItem();
    }

    public String getId() {
        // A group is identified by its group item's id, and a single lot by the lot's own id.
        return (isGroup() ? this.rtLotMessage.getGroupItem() : getLot()).getId();
    }

    public AuctionLotDetailEntry getLot() {
        return this.rtLotMessage.getLot();
    }

    public int getLotCount() {
        return this.rtLotMessage.getLots().size();
    }

    public List<AuctionLotDetailEntry> getLots() {
        return this.rtLotMessage.getLots();
    }

    public String getMode() {
        return this.rtLotMessage.getMode();
    }

    /**
     * How long the winner has to choose lots, in milliseconds.
     */
    public long getEndTime() {
        return this.rtLotMessage.getEndTime();
    }

    public String getModeDescription(Resources resources) {
        String mode = this.rtLotMessage.getMode();
        // The "timed" mode, and any other unlisted mode, falls through to "Wrong mode".
        switch (mode) {
            case "take_between_x_and_y":
            case "take_any_quantity":
                // The two range modes share one text that takes the selection time in seconds; for
                // example, an end time of 120000 ms inserts 120.
                return BrandingController.transformToHybridText(resources.getString(R.string.choice_mode_general_description, Long.valueOf(getSelectingTimeInSeconds())));
            case "take_only_one":
                return BrandingController.transformToHybridText(resources.getString(R.string.choice_mode_take_only_one_description, Long.valueOf(getSelectingTimeInSeconds())));
            case "one_bid_take_all":
                // This text has no time argument, unlike the other modes.
                return BrandingController.transformToHybridText(resources.getString(R.string.choice_mode_one_bid_take_all_description));
            default:
                return "Wrong mode";
        }
    }

    public String getModeTitle(Resources resources) {
        String mode = this.rtLotMessage.getMode();
        switch (mode) {
            case "take_between_x_and_y":
                // The minimum and maximum come from the message's TakeBetween values, for example
                // 2 and 5.
                return resources.getString(R.string.choice_mode_take_between_x_and_y_title, Integer.valueOf(getTakeBetween().getMin()), Integer.valueOf(getTakeBetween().getMax()));
            case "take_only_one":
                return resources.getString(R.string.choice_mode_take_only_one_title);
            case "take_any_quantity":
                return resources.getString(R.string.choice_mode_take_any_quantity_title);
            case "one_bid_take_all":
                return resources.getString(R.string.choice_mode_one_bid_take_all_title);
            default:
                return "Wrong mode";
        }
    }

    public RTState getState() {
        return this.rtLotMessage.getState();
    }

    public TakeBetween getTakeBetween() {
        return this.rtLotMessage.getTakeBetween();
    }

    public int getTimesTheMoneyVisibility() {
        // 0 and 4 are View.VISIBLE and View.INVISIBLE; INVISIBLE keeps the view's space in the
        // layout.
        return this.rtLotMessage.isTimesTheMoney() ? 0 : 4;
    }

    public boolean isGroup() {
        return this.rtLotMessage.isGroup();
    }

    public boolean isTimesTheMoney() {
        return this.rtLotMessage.isTimesTheMoney();
    }

    public final boolean isWon() {
        // A group counts as won if at least one of its lots is won; a single lot defers to its own
        // flag.
        if (isGroup()) {
            for (AuctionLotDetailEntry auctionLotDetailEntry : this.rtLotMessage.getLots()) {
                if (auctionLotDetailEntry.isWon()) {
                    return true;
                }
            }
            return false;
        }
        return getLot().isWon();
    }

    public void setLot(AuctionLotDetailEntry auctionLotDetailEntry) {
        this.rtLotMessage.setLot(auctionLotDetailEntry);
    }

    /**
     * Replaces entries in the list returned by getLots() that have the same lot identity as an
     * incoming entry. Incoming entries with no match are ignored and never added.
     */
    public final void updateItems(List<AuctionLotDetailEntry> list) {
        for (AuctionLotDetailEntry auctionLotDetailEntry : list) {
            int positionOfItem = getPositionOfItem(auctionLotDetailEntry);
            if (positionOfItem != -1) {
                getLots().set(positionOfItem, auctionLotDetailEntry);
            }
        }
    }

    @Override
    public String toString() {
        return "LotWrapper{rtLotMessage=" + this.rtLotMessage + '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes only the message; the Parcel constructor below must read it back in the same way.
        parcel.writeParcelable(this.rtLotMessage, flags);
    }

    public LotWrapper(Parcel parcel) {
        // Reads with RTLotMessage's class loader so that the nested Parcelable can be resolved.
        this.rtLotMessage = (RTLotMessage) parcel.readParcelable(RTLotMessage.class.getClassLoader());
    }
}

package com.fentazo.auctions;

import android.os.Bundle;
import android.view.View;

import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.DefaultBuildRules;

/**
 * Detail page of one lot. The newInstance methods pick the layout variant of the build: the
 * real-estate hybrid page, the premium page or the standard one.
 */
public abstract class LotItemReviewFragment extends BaseFragment implements View.OnClickListener {

    /* Extras of the intent that opens the lot review screen. */
    public static final String ARG_LOT = LotItemReviewFragment.class.getSimpleName() + ".lot";
    public static final String ARG_AUCTION = LotItemReviewFragment.class.getSimpleName() + ".auction";
    public static final String ARG_POSITION = LotItemReviewFragment.class.getSimpleName() + ".position";
    public static final String ARG_URL = LotItemReviewFragment.class.getSimpleName() + ".url";
    public static final String ARG_NOTIFICATION_TAG = LotItemReviewFragment.class.getSimpleName() + ".notificationTag";
    public static final String ARG_NOTIFY_REGISTRATION = LotItemReviewFragment.class.getSimpleName() + ".notifyRegistration";
    public static final String ARG_ENABLE_BIDDING = LotItemReviewFragment.class.getSimpleName() + ".enableBidding";
    public static final String ARG_SWIPE_ENABLED = LotItemReviewFragment.class.getSimpleName() + ".swipeEnabled";
    /**
     * Stored under a key ending in ".isLiveSale"; the key text, not the constant's name, tells
     * what the extra holds.
     */
    public static final String EXTRA_FLAG = LotItemReviewFragment.class.getSimpleName() + ".isLiveSale";

    /* Extras of the result the lot review screen returns. */
    public static final String EXTRA_RESULT_LOT = LotItemReviewFragment.class.getSimpleName() + ".resultLot";
    public static final String EXTRA_REFRESH_LOTS = LotItemReviewFragment.class.getSimpleName() + ".refreshLots";

    /* Arguments and saved state of the fragment. */
    public static final String KEY_DETAIL_URL = "key_detail_url";
    /**
     * These keys are plain strings without the class-name prefix, so they only need to be unique
     * within this fragment's arguments and saved state.
     */
    public static final String KEY_LOT = "key_lot";
    public static final String KEY_AUCTION_SUMMARY = "key_auction_summary";
    public static final String KEY_IS_UPCOMING = "key_is_upcoming";
    public static final String KEY_SHOW_IMAGES = "key_show_images";
    public static final String KEY_IS_EMBEDDED = "key_is_embedded";
    public static final String KEY_HIDE_DETAILS = "key_hide_details";
    public static final String KEY_ARTIST_WATCHED = "key_artist_watched";

    public static LotItemReviewFragment newInstance(AuctionLotSummaryEntry lot) {
        // Every variant receives the same arguments; which subclass reads them depends on the
        // build rules checked in createForBuild.
        LotItemReviewFragment fragment = createForBuild();
        fragment.setArguments(lotArguments(lot));
        return fragment;
    }

    public static LotItemReviewFragment newInstanceForLot(AuctionLotSummaryEntry lot, boolean notifyRegistration) {
        LotItemReviewFragment fragment = createForBuild();
        Bundle args = lotArguments(lot);
        // Added on top of the plain lot arguments, so the lot, url and upcoming flag are still
        // set.
        args.putBoolean(ARG_NOTIFY_REGISTRATION, notifyRegistration);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the lot of an auction that has a single lot; only the hybrid page loads it.
     */
    public static LotItemReviewFragment newInstanceForAuction(AuctionSummaryEntry auction) {
        LotItemReviewFragment fragment = createForBuild();
        Bundle args = new Bundle();
        // No lot, detail url or upcoming flag is set here, only the auction summary.
        args.putParcelable(KEY_AUCTION_SUMMARY, auction);
        fragment.setArguments(args);
        return fragment;
    }

    public static LotItemReviewFragment newInstanceForUrl(String detailUrl) {
        LotItemReviewFragment fragment = createForBuild();
        Bundle args = new Bundle();
        // Only the url is set: there is no lot, and KEY_IS_UPCOMING is absent, so whoever reads it
        // gets its default.
        args.putString(KEY_DETAIL_URL, detailUrl);
        fragment.setArguments(args);
        return fragment;
    }

    private static LotItemReviewFragment createForBuild() {
        DefaultBuildRules rules = DefaultBuildRules.getInstance();
        // Hybrid is checked first, so a build that is both hybrid and premium gets the hybrid
        // page.
        if (rules.isRealEstateHybrid()) {
            return new LotItemReviewFragmentHybridImpl();
        }
        if (rules.hasPremiumLayout()) {
            return new LotItemReviewFragmentPremiumImpl();
        }
        // The standard page is used when neither rule applies.
        return new AuctionLotItemReviewFragment();
    }

    /**
     * The lot, its detail url and whether its auction is upcoming; a lot without an auction counts
     * as not upcoming.
     */
    private static Bundle lotArguments(AuctionLotSummaryEntry lot) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_LOT, lot);
        // lot must be non-null, because its url and auction are read here.
        args.putString(KEY_DETAIL_URL, lot.getDetailUrl());
        AuctionSummaryEntry auction = lot.getAuction();
        args.putBoolean(KEY_IS_UPCOMING, auction != null && auction.isUpcoming());
        return args;
    }

    /** The lot shown, with the live fields of its summary applied; null before it loads. */
    public abstract AuctionLotDetailEntry getLotDetail();

    /** Replaces the lot shown; pendingRefresh replays the cached realtime messages on resume. */
    public abstract void setLot(AuctionLotSummaryEntry lot, boolean pendingRefresh);

    public abstract void showLotDetails(AuctionLotDetailEntry lot);

    /** Reloads the lot details. */
    public abstract void refresh();

    public abstract void setTimeLeft(String timeLeft);

    public abstract boolean isLotWatched();

    public abstract void watchLot();

    public abstract void unwatchLot();

    public abstract void share();

    /** Set when a bid was placed, so a following outbid state is reported. */
    public abstract void setOutbidPending(boolean outbidPending);

    public abstract void onUserLoggedIn();

    public abstract void onCleanup();
}

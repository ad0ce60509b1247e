package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.svc.node.TimedAuctionBidEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.PercentageUtils;

public class OverlayViewHelper {

    protected ColorManager mColorManager;

    protected AuctionLotSummaryEntry mAuctionLotSummaryEntry;

    private boolean mShowEndedOverlay = true;

    private boolean mShowLostOverlay = true;

    private boolean mShowPriceOverlay = true;

    private boolean mShowSoldOverlay = true;

    private boolean mShowWonOverlay = true;

    private static OverlayViewHelper sInstance;

    public static final int NORMAL_MODE = -1;

    public static final int ALL_LOST_MODE = 1;

    public static final int ALL_WON_MODE = 2;

    public static final int BIDDING_ROOM_MODE = 3;

    public static final int TIMELINE_MODE = 4;

    protected int mMode = NORMAL_MODE;

    /**
     * Lazy load an instance of this class
     *
     * @return An instance of this class
     */
    public static synchronized OverlayViewHelper getInstance() {
        // The method is synchronized so concurrent first calls build only one instance.
        if (sInstance == null) {
            sInstance = initialize();
        }
        return sInstance;
    }

    /**
     * Attempt to instantiate the branded implementation of this class.
     * If for some reason the instance is null, the default implementation is instantiated.
     * @return A new instance of this class
     */
    private static OverlayViewHelper initialize() {
        OverlayViewHelper overlayViewHelper = null;
        try {
            // Reflection lets a branded subclass replace the default without a compile-time
            // dependency. The subclass needs an accessible no-argument constructor.
            final String brandClassName =
                    "com.fentazo.auctions.branding.OverlayViewHelperBrandImpl";
            Class<?> cus = Class.forName(brandClassName);
            overlayViewHelper = (OverlayViewHelper) cus.newInstance();

        } catch (ClassNotFoundException e) {
            // Do nothing
        } catch (InstantiationException e) {
            // Do nothing
        } catch (IllegalAccessException e) {
            // Do nothing
        } finally {
            // This runs after any of the caught exceptions, so a missing or uninstantiable brand
            // class gives the default helper. Other throwables are not caught and propagate.
            if (overlayViewHelper == null) {
                overlayViewHelper = new OverlayViewHelper();
            }
        }
        return overlayViewHelper;
    }

    public OverlayViewHelper() {
        // mColorManager is always null here, because field initializers run before this body.
        if (mColorManager == null) {
            mColorManager = AppHelpers.brandingColorManager();
        }
    }

    /**
     * Change bitmap to black and white.
     * @param drawable bitmap to change color.
     */
    public void blackAndWhite(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        ColorMatrix matrix = new ColorMatrix();
        // A saturation of 0 maps every color to grey while keeping the alpha.
        matrix.setSaturation(0);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(matrix);
        drawable.setColorFilter(colorMatrixColorFilter);
    }

    private void subjectTo(AuctionLotSummaryEntry summaryEntry, OverlayView overlayView, ImageView imageView) {
        // When subject to the highest bidder, the overlay uses the bidding color with white text.
        // Otherwise it uses the sold color with black text. The label is the same in both cases.
        if (summaryEntry.isSubjectToHighestBidder() ) {
            setData(overlayView,
                    R.string.overlayhelper_subjectto,
                    mColorManager.getOverlayBidding(),
                    R.color.white, Typeface.NORMAL, false);
        } else {
            setData(overlayView,
                    R.string.overlayhelper_subjectto,
                    mColorManager.getOverlaySold(),
                    R.color.black, Typeface.NORMAL, false);
        }
    }

    /**
     * Show bidding overlay
     * @param summaryEntry Auction entry
     * @param overlayView The overlay view
     */
    public void bidding(AuctionLotSummaryEntry summaryEntry, OverlayView overlayView,
                           ImageView imageView) {
        setData(overlayView, R.string.overlayhelper_bidding,
                summaryEntry.isProxyBidGeTimedBid() ? mColorManager.getOverlayBidding() : mColorManager
                        .getOverlayOutbid(),
                R.color.white, Typeface.NORMAL, false);
    }

    /**
     * Show ended overlay
     * @param overlayView a OverlayView
     */
    public void ended(OverlayView overlayView, ImageView imageView) {
        setData(overlayView, R.string.overlayhelper_ended, R.color.transparent);
        setRotated(overlayView);
    }

    /**
     * Show now overlay
     * @param summaryEntry A summary entry
     * @param overlayView The overlay view
     */
    public void now(AuctionLotSummaryEntry summaryEntry, OverlayView overlayView,
            boolean shouldCenterText) {
        // The color manager is fetched again on each call, so the "now" overlay picks up the
        // current colors rather than the ones captured at construction.
        mColorManager = AppHelpers.brandingColorManager();
        int labelRes = R.string.overlayhelper_now_biddingroom;
        if(summaryEntry.isInGroup()) {
            labelRes = R.string.group;
        }
        setData(overlayView, labelRes,
                mColorManager.getOverlayNow(),
                R.color.white,
                Typeface.BOLD, shouldCenterText);
        // The text color is set again after setData, though setData already passed R.color.white,
        // here as android.R.color.white.
        setTextColor(overlayView, android.R.color.white);
    }

    /**
     * Show passed overlay
     * @param overlayView a OverlayView
     */
    public void passed(OverlayView overlayView, ImageView imageView) {
        setData(overlayView, R.string.overlayhelper_passed, mColorManager.getOverlaySold(),
                R.color.black, Typeface.NORMAL /* style */, false);
        setRotated(overlayView);
    }

    /**
     * Show price overlay
     * @param overlayView a OverlayView
     * @param imageView a ImageView
     * @param lotSummaryEntry A summary
     */
    public void price(OverlayView overlayView, ImageView imageView,
            AuctionLotSummaryEntry lotSummaryEntry) {
        Context context = overlayView.getContext();
        TimedAuctionBidEntry bidEntry = lotSummaryEntry.getTimedAuctionBid();
        String text;
        // Percentage auctions show the amount as a percentage with one decimal place instead of as
        // currency.
        boolean percentageBidding = lotSummaryEntry.getAuction().isPercentageBidding();
        if (!percentageBidding) {
            text = CurrencyUtils.getValidatedSimpleCurrencyString(context,
                    new CurrencyValue(
                            String.valueOf(bidEntry.getAmount(percentageBidding)),
                            lotSummaryEntry.getCurrencyCode()));
        } else {
            text = PercentageUtils.getPercentageString(
                    bidEntry.getAmount(percentageBidding), 1);
        }
        setData(overlayView, text, mColorManager.getOverlayCurrentBid(),
                R.color.white, Typeface.NORMAL /* style */);
    }

    /**
     * Shows the startingPrice overlay
     * @param overlayView the overlayView
     * @param imageView the imageView
     * @param lotSummaryEntry the summary entry
     */
    public void startingPrice(OverlayView overlayView, ImageView imageView,
            AuctionLotSummaryEntry lotSummaryEntry) {
        CurrencyValue startingPrice = lotSummaryEntry.getStartingPrice();
        String text;
        if (!lotSummaryEntry.getAuction().isPercentageBidding()) {
            text = CurrencyUtils.getValidatedSimpleCurrencyString(overlayView.getContext(),
                    startingPrice);
        } else {
            text = PercentageUtils.getPercentageString(
                    startingPrice == null ? null : startingPrice.getValue(), 1);
        }
        setData(overlayView, text, mColorManager.getOverlayLost(),
                R.color.white, Typeface.NORMAL);
    }

    /**
     * Sets the string and background color
     * @param entry the lot summary entry
     * @param overlayView the overlay view
     */
    public void stateBasedOverlay(AuctionLotSummaryEntry entry, OverlayView overlayView,
                                  ImageView imageView) {
        stateBasedOverlay(entry, overlayView, imageView, NORMAL_MODE);
    }

    /**
     * Sets the string and background color
     * @param entry the lot summary entry
     * @param overlayView the overlay view
     */
    public void stateBasedOverlay(AuctionLotSummaryEntry entry, OverlayView overlayView,
            ImageView imageView, int mode) {
        
        // note : while using the OverlayViewHelper, particularly its stateBasedOverlay methods
        // make sure you call clearState before so that the overlayview is reset.
        overlayView.clearState();
        // Timeline mode turns the price overlay off for this call and every later call until a
        // non-timeline call turns it back on, because the flag lives on the shared instance.
        setShowPriceOverlay(!(mode == TIMELINE_MODE));
        mAuctionLotSummaryEntry = entry;
        mMode = mode;

        // ALL_LOST_MODE shows "lost" for every entry and returns at once, so no state-based
        // overlay can replace it.
        if (mMode == OverlayViewHelper.ALL_LOST_MODE) {
                lost(overlayView, imageView);
                return;

        } else if (mMode == OverlayViewHelper.ALL_WON_MODE) {
            // ALL_WON_MODE does not return: the state checks below still run and may overwrite the
            // "won" overlay with a state-based one.
            won(overlayView, imageView);
        }

        // The branches are checked in priority order: sold, passed, live, subject-to, winning,
        // outbid, bidding, timed bid, then starting price. Only the first match gets an overlay.
        if (entry.isSold()) {
            if (entry.isWon()) {
                if (mShowWonOverlay) {
                    won(overlayView, imageView);
                }
            } else if (entry.isLost()) {
                if (mShowLostOverlay) {
                    lost(overlayView, imageView);
                }
            } else {
                if (mShowSoldOverlay) {
                    sold(overlayView, imageView);
                }
            }
        } else if (entry.isPassed()) {
            // timed auction only
            if (entry.isTimedAuction()) {
                if (mShowEndedOverlay) {
                    ended(overlayView, imageView);
                }
            } else {
                // not a timed auction, show "passed"
                passed(overlayView, imageView);
            }
        } else if (entry.isLive() && !TextUtils.isEmpty(entry.getAuction().getRealtimeServerUrl())) {

            // Group entries get left-aligned text; other entries get centered text with a filled
            // background.
            now(entry, overlayView, !entry.isInGroup());

        } else if (entry.hasStatusSubjectTo()) {
            subjectTo(entry, overlayView, imageView);

        } else if (entry.isUserWinning()) {
            winning(overlayView, imageView);
        } else if (entry.isUserOutbid()) {
            outbid(overlayView, imageView);
        } else if (entry.getBidEntry() != null) {
            bidding(entry, overlayView, imageView);
        } else if (entry.getTimedAuctionBid() != null) {
            // The stacks brand skips the price in timeline mode here as well as through
            // mShowPriceOverlay. Other brands rely on the flag alone.
            if (DefaultBuildRules.getInstance().isStacksBrand()) {
                if (mShowPriceOverlay) {
                    if (mode != TIMELINE_MODE) {
                        price(overlayView, imageView, entry);
                    }
                }
            } else if (mShowPriceOverlay) {
                price(overlayView, imageView, entry);
            }
        } else if (entry.getStartingPrice() != null) {
            if (DefaultBuildRules.getInstance().isShowingStartingPriceOverlay() &&
                    mode != TIMELINE_MODE) {
                startingPrice(overlayView, imageView, entry);
            }
        }
    }

    /**
     * Sets the data for the overly.
     * Sets the text, background bar and text color
     * @param overlayView the OverlayView
     * @param text the text to display
     * @param backgroundColor the background color for the bar
     */
    public void setData(OverlayView overlayView, String text,
                        @ColorInt int backgroundColor,
                        @ColorRes int textColorRes, int style) {
        // A text of exactly "0" leaves the overlay as clearState left it, so a zero amount shows
        // no price bar.
        if (!text.equals("0")) {
            overlayView.setBackgroundColorResId(R.color.transparent);
            overlayView.setText(text);
            // The text size comes from the application resources, not from the view's own context.
            overlayView.setTextSize(BaseApplication.getAppInstance().getResources().getDimensionPixelSize(R.dimen.overlayview_fontsize_price));
            overlayView.setOverlayBarColor(backgroundColor);
            overlayView.setTextColorResId(textColorRes);
            overlayView.setTextTypeface(null, style);
            overlayView.setCentered(false);
        }
    }

    /**
     * Sets the data for the overly.
     * Sets the text, background bar and text color
     * @param overlayView the OverlayView
     * @param resId the resource Id of a string
     * @param backgroundColorRes the background color for the bar
     */
    public void setData(OverlayView overlayView,
                        @StringRes int resId,
                        @ColorRes int backgroundColorRes
                         ) {
        // Here the background is a color resource, while the bar is always fixed to grey_b2.
        overlayView.setBackgroundColorResId(backgroundColorRes);
        overlayView.setOverlayBarColor(ContextCompat.getColor(overlayView.getContext(),
                R.color.grey_b2));
        overlayView.setTextResource(resId);
    }

    /**
     * Sets the data for the overly.
     * Sets the text, background bar and text color
     *
     * @param overlayView the OverlayView
     * @param resId                 the resource Id of a string
     * @param overlayBarColor       the background color for the bar
     * @param textColorRes          color resource id of the text color
     * @param textTypefaceStyle     typeface style of the text
     * @param applyTextViewGravity  whether to center the text and fill the background
     */
    public void setData(OverlayView overlayView,
                        @StringRes int resId,
                        @ColorInt int overlayBarColor,
                        @ColorRes int textColorRes,
                        int textTypefaceStyle,
                        boolean applyTextViewGravity) {
        overlayView.setBackgroundColorResId(R.color.transparent);
        // The view background is filled only when the text is centered. Otherwise only the bar
        // takes the color.
        if (applyTextViewGravity) {
            overlayView.setBackgroundColor(overlayBarColor);
        }
        overlayView.setTextResource(resId);
        overlayView.setOverlayBarColor(overlayBarColor);
        overlayView.setTextColorResId(textColorRes);
        overlayView.setTextTypeface(null, textTypefaceStyle);
        overlayView.setCentered(applyTextViewGravity);
    }

    public void now(OverlayView overlayView, boolean shouldCenterText, String text) {
        int labelRes = R.string.overlayhelper_now_biddingroom;
        mColorManager = AppHelpers.brandingColorManager();
        setData(overlayView, labelRes,
                mColorManager.getOverlayNow(),
                R.color.white,
                Typeface.BOLD, shouldCenterText);
        // Setting the text after setData replaces the label resource with the caller's text.
        overlayView.setText(text);
    }

    /**
     * Show now overlay
     * @param overlayView the OverlayView
     * @param imageView the ImageView
     * @param shouldCenterText whether the text is centered
     */
    public void now(OverlayView overlayView, ImageView imageView, boolean shouldCenterText) {
        int labelRes = R.string.overlayhelper_now_biddingroom;
        mColorManager = AppHelpers.brandingColorManager();
        setData(overlayView, labelRes,
                mColorManager.getOverlayNow(),
                R.color.white,
                Typeface.BOLD, shouldCenterText);
        setTextColor(overlayView, android.R.color.white);
    }

    public void bid(OverlayView overlayView, ImageView imageView) {
        setData(overlayView, R.string.overlayhelper_bid, mColorManager.getOverlayBid(),
                R.color.white, Typeface.NORMAL /* style */, false);
    }

    public void lost(OverlayView overlayView, ImageView imageView) {
        setData(overlayView, R.string.overlayhelper_lost, mColorManager.getOverlayLost(),
                R.color.white, Typeface.NORMAL /* style */, false);
    }

    public void outbid(OverlayView overlayView, ImageView imageView) {
        setData(overlayView, R.string.overlayhelper_outbid, mColorManager.getOverlayOutbidBackgroundColor(),
                R.color.white, Typeface.NORMAL /* style */, false);
    }

    public void setRotated(OverlayView overlayView) {
        overlayView.rotateTextView();
    }

    public void setShowEndedOverlay(boolean showEndedOverlay) {
        mShowEndedOverlay = showEndedOverlay;
    }

    public void setShowLostOverlay(boolean showLostOverlay) {
        mShowLostOverlay = showLostOverlay;
    }

    public void setShowPriceOverlay(boolean showPriceOverlay) {
        mShowPriceOverlay = showPriceOverlay;
    }

    public void setShowSoldOverlay(boolean showSoldOverlay) {
        mShowSoldOverlay = showSoldOverlay;
    }

    public void setShowWonOverlay(boolean showWonOverlay) {
        mShowWonOverlay = showWonOverlay;
    }

    public void setTextColor(OverlayView overlayView, int colorRes) {
        overlayView.setTextColorResId(colorRes);
    }

    public void sold(OverlayView overlayView, ImageView imageView) {
        setData(overlayView, R.string.overlayhelper_sold, mColorManager.getOverlaySold(),
                R.color.black, Typeface.NORMAL /* style */, false);
        setRotated(overlayView);
    }

    public void winning(OverlayView overlayView, ImageView imageView) {
        setData(overlayView, R.string.overlayhelper_winning,
                mColorManager.getWinningOverlayBackgroundColor(),
                R.color.white, Typeface.NORMAL /* style */, false);
    }

    public void won(OverlayView overlayView, ImageView imageView) {
        setData(overlayView, R.string.overlayhelper_won, mColorManager.getOverlayWon(), R.color.white,
                Typeface.NORMAL /* style */, false);
    }
}

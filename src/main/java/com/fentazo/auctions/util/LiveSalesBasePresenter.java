/*
 * Drives the live-auction bidding room screen: it binds the activity's views, switches the bid
 * slider, info label and message popup as real-time lot events arrive, and keeps two ViewPager2
 * pagers (room pages and lot lists) plus the lot-detail fragments in step. The static factory
 * builds a branded subclass by reflection and falls back to LiveSalesPresenterDefaultImpl; the
 * constructor runs init, which finds every view and sets up the pagers. After that, setAuctionLot
 * must supply a lot before the lot event handlers run, because most of them read lotWrapper
 * without a null check. The handlers share mutable state: the spectator and pending-registration
 * flags, the latest bid, the increment state and a re-enable timer, together with flags held on
 * the activity (currentItemState, bidSubmitted, paused).
 */
package com.fentazo.auctions.util;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.VideoItemReviewContainerFragment;
import com.fentazo.auctions.adapter.LiveSalesLotsAdapter;
import com.fentazo.auctions.adapter.LiveSalesPagerAdapter;
import com.fentazo.auctions.adapter.LiveSalesLotTabsAdapter;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.svc.node.RTBid;
import com.fentazo.auctions.svc.node.RTState;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.svc.node.VideoMetaData;
import com.fentazo.auctions.ui.LiveSalesActivity;
import com.fentazo.auctions.ui.widget.AuctionLotInfoFooterView;
import com.fentazo.auctions.ui.widget.AuctionMessagePopupView;
import com.fentazo.auctions.ui.widget.FixedSlidingTabLayout;
import com.fentazo.auctions.ui.widget.SlideActionView;
import com.fentazo.auctions.ui.widget.SlidingTabLayout;
import com.fentazo.auctions.ui.widget.bottombar.CustomBottomNavigationBar;
import app.elbetia.detail.ElbeTiaDetailsFragment;
import urls.FragmentTransactionHelper;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Abstract base for the bidding-room presenters; subclasses supply the tab setup, the mode and the
 * menu item visibility, and init registers this object as the bottom navigation bar's click
 * listener.
 */
public abstract class LiveSalesBasePresenter implements CustomBottomNavigationBar.ItemClickListener {

    /**
     * Source of every view, string, resource and fragment manager used here, and of the shared
     * flags (currentItemState, customerDetails, bidSubmitted, paused) that the event handlers
     * read.
     */
    protected final LiveSalesActivity liveSalesActivity;

    protected Button mRegisterToBidButton;
    protected Button loginToBidButton;
    /**
     * Formatted winning amount, as a percentage or currency string; wonTheLot sets it before
     * calling setWonMessagePopupText, which only uses the numbered popup when it is non-null.
     */
    private String highBidAmount;
    /**
     * Number of lots picked under bidders' choice; a value above zero switches the won popup to
     * the variant that names the count.
     */
    private int selectedLotCount;
    protected AuctionLotInfoFooterView mAuctionInfoFooterView;
    /**
     * Pending one-shot re-enable task from reEnableBiddingWithDelay. A cancelled java.util.Timer
     * cannot be scheduled again, so each delay creates a fresh Timer.
     */
    private Timer reEnableTimer;
    /**
     * Milliseconds hidePaddleDetails waits before it hides the paddle row.
     */
    private static final int PADDLE_INFO_DETAILS_TIMEOUT = 3000;

    protected final AuctionSummaryEntry mAuction;
    protected LotItemReviewFragment mLotItemReviewFragment;
    /**
     * True between showLotDetails and removeLotDetails; it decides how onBackPressed unwinds and
     * stops updateLotCountOnTitle from overwriting the detail title.
     */
    protected boolean mIsItemReviewVisible = false;

    /**
     * While true, onUserAskingPriceUpdate leaves the slider disabled; reEnableBidding resets it to
     * false and setIsHighestBidder sets it from outside.
     */
    public boolean mIsHighestBidder;
    /**
     * Set only through setUserLoggedIn; it gates the colour overlay and chooses between the login
     * and register buttons in spectator mode.
     */
    private boolean userLoggedIn = false;

    /**
     * Room pager: page 0 is the bidding room and page 1 the history, going by trackViews and the
     * paddle-row rule in its page callback.
     */
    protected ViewPager2 mViewPager;
    protected LiveSalesLotsAdapter mLotsAdapter;
    protected LiveSalesPagerAdapter mAdapter;
    /**
     * Lot-list pager; page 1 is the one getAllLotsQueryFragment casts to LotQueryFragment and the
     * one initViewPagers and onAllLotsButtonClicked return to.
     */
    protected ViewPager2 mLotsViewPager;
    protected AuctionMessagePopupView messagePopupView;
    protected FixedSlidingTabLayout slidingTabLayout;
    protected View messagePopupViewContainer;
    /**
     * True while a lot list replaces the room. Every change made here is followed by setupTabs, so
     * the subclass can rebuild its tabs for the new state.
     */
    protected boolean mIsAllLotsVisible = false;
    /**
     * Starts false. showSpectatorModeInfo sets it and checkSpectatorMode clears it; while it is
     * true the lot event handlers return early and showInfoLabel sends text to the popup instead
     * of the label.
     */
    protected boolean mIsSpectatorMode;
    protected View mContainerReconnect;
    protected Button mBtnReconnect;
    protected ProgressBar mProgressReconnecting;
    protected ImageView imgSpectator;
    protected TextView mLblInfo;
    protected TextView mLblIncrement;
    protected SlideActionView slideToBidView;
    protected Button mHalfIncrementButton;
    protected TextView paddleTextView;
    protected LinearLayout llPaddleView;
    protected View progressContainer;
    /**
     * Passed unchanged to the lot-list adapter constructor when initViewPagers creates it, so a
     * change only takes effect before the adapter exists.
     */
    protected int mMode = 10;
    /**
     * Set by showRegistrationPending and showRegistrationDeclined and cleared nowhere in this
     * class; while it is true, bidding stays disabled and new bids are shown as text.
     */
    protected boolean mIsRegistrationPendingOrDeclined = false;

    protected ScrollView mItemReviewContainer;
    protected FrameLayout mItemReviewPremiumContainer;
    protected LinearLayout mContainerSlider;

    /**
     * Current lot or lot group, set by setAuctionLot; the lot event handlers and isBiddingDisabled
     * dereference it directly.
     */
    protected LotWrapper lotWrapper;
    /**
     * Latest bid, from onNewBid or from the high bid of the state passed to setAuctionLot;
     * configureCurrentBid prefers it over any state argument.
     */
    protected RTBid bidMessage;
    protected CustomBottomNavigationBar mCustomBottomNavigationBar;
    /**
     * Written by the page callbacks of both the sliding tabs and the lot pager, so it holds
     * whichever of the two changed most recently.
     */
    protected int mSelectedPosition;
    /**
     * Bottom-bar position from the previous click; positions 2 and 3 mean a lot list may be open
     * and must be unwound before a room page is shown.
     */
    protected int mLastSelectedPosition = 0;
    /**
     * Last bottom-bar position other than 3 (all lots).
     */
    protected int mBackButtonPosition = 0;
    /**
     * Chooses between the lot-count title and the plain live-auction title in
     * updateLotCountOnTitle.
     */
    protected boolean mIsLotListModeMenuEnabled = false;
    protected BrandingController brandingController;

    /**
     * Read each time the tab colorizer asks for the indicator colour, so a subclass that changes
     * it affects the tabs drawn afterwards.
     */
    protected int mTabIndicatorColorId = R.color.toolbar_bidding_room_sliding_tab_selection_color;

    /**
     * Delay used by reEnableBiddingWithDelay when delayMode is 0; any other mode uses the
     * three-second delay below.
     */
    private final int DELAY_1_SECONDS = 1000;
    private final int DELAY_3_SECONDS = 3000;

    /**
     * Colour choice for setBidStatusCustomColor: WINNING and WON both map to the green_dark
     * resource and OTHER maps to red90.
     */
    public enum LotColorState {
        WINNING, // green
        WON,
        OTHER,
    }

    /**
     * Increment the slider offers: FULL is the start state set in init, HALF changes the slider
     * background text, and UNAVAILABLE comes from incrementUnavailable.
     */
    public enum IncrementState {
        HALF,
        FULL,
        UNAVAILABLE
    }

    private IncrementState mIncrementState = IncrementState.FULL;

    /**
     * Fragment tag of the details fragment that showElbeTiaDetails adds and removeLotDetails
     * removes.
     */
    protected static final String TAG_LOT_GROUP = "elbeTiaDetailsTag";

    /**
     * Fragment tag of the LotItemReviewFragment that showLotDetails places and removeLotDetails
     * removes.
     */
    protected static final String TAG_LOT_DETAILS = "lotDetailsTag";

    /**
     * Assigns the auction and the activity before calling init, because init reads both. init runs
     * inside this constructor, so overrides it reaches, such as setupTabs, execute before any
     * subclass field initializers.
     */
    public LiveSalesBasePresenter(LiveSalesActivity liveSalesActivity, AuctionSummaryEntry auction) {
        this.mAuction = auction;
        this.liveSalesActivity = liveSalesActivity;
        this.brandingController = ((BaseApplication) liveSalesActivity.getApplication()).getBrandingController();
        init();
    }

    /**
     * Tries the branded presenter class named in the string through its public (LiveSalesActivity,
     * AuctionSummaryEntry) constructor. A missing class or an access or instantiation failure is
     * silent, a missing constructor or an exception thrown inside it is printed, and in each of
     * these cases the finally block supplies LiveSalesPresenterDefaultImpl.
     */
    public static LiveSalesBasePresenter instantiate(LiveSalesActivity liveSalesActivity, AuctionSummaryEntry auction) {
        LiveSalesBasePresenter object = null;
        try {
            Class<?> clazz = Class.forName("com.fentazo.auctions.branding.LiveSalesPresenterBrandImpl");
            java.lang.reflect.Constructor<?> ctor = clazz.getConstructor(LiveSalesActivity.class, AuctionSummaryEntry.class);
            object = (LiveSalesBasePresenter)ctor.newInstance(new Object[] {liveSalesActivity, auction});
        } catch (ClassNotFoundException|InstantiationException|IllegalAccessException exception) {
            // no branded presenter available, the default one is used
        } catch (NoSuchMethodException exception) {
            exception.printStackTrace();
        } catch (InvocationTargetException exception) {
            exception.printStackTrace();
        } finally {
            if (object == null) {
                object = new LiveSalesPresenterDefaultImpl(liveSalesActivity, auction);
            }
        }
        return object;
    }

    /**
     * Stops the pending re-enable task but keeps the reference; the next reEnableBiddingWithDelay
     * replaces it with a new Timer.
     */
    private void cancelReEnableTimer() {
        if (reEnableTimer != null) {
            reEnableTimer.cancel();
        }
    }

    private String getPriceString(String currencyString, BigDecimal value) {
        // A value of zero returns the given currency string unchanged; any other value is shown as
        // a percentage with one decimal place. BigDecimal.equals compares scale, so 0.00 is not
        // treated as zero and would be shown as a percentage. A null value also returns the
        // currency string.
        return value == null || BigDecimal.ZERO.equals(value)
                ? currencyString
                : PercentageUtils.getPercentageString(String.valueOf(value), 1);
    }

    /**
     * Returns true for a spectator, a pending or declined registration, a sold lot, or a current
     * item state that exists and is inactive; a null currentItemState alone does not disable
     * bidding. lotWrapper must already be set.
     */
    private boolean isBiddingDisabled() {
        return (mIsSpectatorMode || mIsRegistrationPendingOrDeclined
                || lotWrapper.getLot().isSold()
                || (liveSalesActivity != null && liveSalesActivity.currentItemState != null && !liveSalesActivity.currentItemState.isActive()));
    }

    /**
     * Null clears the label. Otherwise the text from the first newline to the end is set to normal
     * style at 0.9 relative size, so in "Sold\nPending sale" the second line renders smaller than
     * the first.
     */
    private void setInfoText(String text) {
        if (text == null) {
            mLblInfo.setText("");
            return;
        }
        SpannableString generalDescriptionString = new SpannableString(text);
        if (text.contains("\n")) {
            generalDescriptionString.setSpan(new StyleSpan(Typeface.NORMAL), text.indexOf("\n"), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            generalDescriptionString.setSpan(new RelativeSizeSpan(0.9f), text.indexOf("\n"), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mLblInfo.setText(generalDescriptionString);
    }

    /**
     * Shows a fixed message in place of the slider, without the spectator routing that
     * showInfoLabel does; used for the pending and declined registration states.
     */
    private void setLabelTextAndHideSlider(@StringRes int id) {
        mLblInfo.setVisibility(View.VISIBLE);
        mLblInfo.setText(liveSalesActivity.getString(id));
        slideToBidView.setVisibility(View.GONE);

        if (mContainerReconnect != null) {
            mContainerReconnect.setVisibility(View.VISIBLE);
        }

        // The slider is already GONE, so its fade only matters once it is made visible again; the
        // reconnect container is reset to alpha 0 first, so it always fades in from fully
        // transparent over 600 ms.
        slideToBidView.animate().setDuration(600).alpha(0).start();
        if (mContainerReconnect != null) {
            mContainerReconnect.setAlpha(0);
            mContainerReconnect.animate().setDuration(600).alpha(1).start();
        }
    }

    /**
     * The numbered popup needs a winning amount, a selected count above zero and bidders' choice
     * together, and formats count then amount; otherwise the single-lot popup is formatted with
     * the lot identity and the passed value.
     */
    private void setWonMessagePopupText(String value) {
        String text;
        if (highBidAmount != null && selectedLotCount > 0 && mAuction.isBiddersChoiceEnabled()) {
            text = BrandingController.transformToHybridText(String.format(liveSalesActivity.getString(R.string.you_won_the_lot_with_number_popup), selectedLotCount, highBidAmount));
        } else {
            text = String.format(BrandingController.transformToHybridText(liveSalesActivity.getString(R.string.you_won_the_lot_popup)), lotWrapper.getLot().getLotIdentity(), value);
        }
        messagePopupView.setText(text);
    }

    /**
     * Only room pages 0 and 1 are reported to analytics; any other position is ignored.
     */
    private void trackViews(final int position) {
        switch (position) {
            case 0:
                AnalyticsUtils.getInstance().trackView("BiddingRoomScreen");
                break;
            case 1:
                AnalyticsUtils.getInstance().trackView("BiddingRoomHistoryScreen");
                break;
        }
    }

    /**
     * Room info is shown only on room page 0 while no lot list is open, and is always hidden for a
     * lot group; nothing happens until both the video fragment and a lot exist.
     */
    private void updateRoomInfoUI(final int position) {
        VideoItemReviewContainerFragment videoFragment = mAdapter.videoContainerFragment;
        final int lotRoomInfoVisibiltyVisibility = position == 0 && !isAllLotsVisible() ? View.VISIBLE : View.GONE;
        if (videoFragment != null && lotWrapper != null) {
            videoFragment.updateRoomInfoVisibility(lotWrapper.isGroup() ? View.GONE : lotRoomInfoVisibiltyVisibility);
        }
    }

    /**
     * Can only switch spectator mode off, never on: a bidder counts as registered through the
     * unified registration rule or through the user controller's registration for this auction id.
     */
    public void checkSpectatorMode() {
        BaseActivity activity = liveSalesActivity;
        if (activity == null) {
            return;
        }
        // check spectator mode

        UserController userController = liveSalesActivity.getUserController();
        if (mAuction != null && ((DefaultBuildRules.getInstance().useUnifiedRegistration() && AuthController.getInstance().isRegistered())
                || (userController != null && userController.isRegisteredForAuction(mAuction.getId())))) {
            mIsSpectatorMode = false;
        }
    }

    /**
     * A stored bid wins over the state's high bid. Any zero is turned into null, and compareTo
     * ignores scale, so both 0 and 0.00 give null; null also comes back when there is neither a
     * bid nor a state.
     */
    public BigDecimal configureCurrentBid(final RTState state) {
        BigDecimal currentValue = null;
        if (bidMessage != null || state != null) {
            if (bidMessage != null) {
                currentValue = bidMessage.getAmount(lotWrapper.getAuction().isPercentageBidding());
            } else {
                currentValue = state.highbid.getAmount(lotWrapper.getLot().getAuction().isPercentageBidding());
            }
        }
        if (currentValue == null || currentValue.compareTo(BigDecimal.ZERO) == 0) {
            currentValue = null;
        }
        return currentValue;
    }

    /**
     * Only drops a pending re-enable task and nulls the timer; the slider's enabled state is left
     * as it is.
     */
    public void disableBidding() {
        if (reEnableTimer != null) {
            reEnableTimer.cancel();
            reEnableTimer = null;
        }
    }

    /**
     * Invalidating the options menu makes the activity rebuild it with the new flag.
     */
    public void enableLotListModeMenu(final boolean enable) {
        mIsLotListModeMenuEnabled = enable;
        liveSalesActivity.invalidateOptionsMenu();
    }

    /**
     * Puts the slider into a disabled connecting state and shows the progress container; either
     * view may be absent from the layout, hence the null checks.
     */
    public void firstInit() {
        if (slideToBidView != null) {
            slideToBidView.setEnabled(false);
            slideToBidView.setForegroundText(liveSalesActivity.getString(R.string.bidding_room_connecting));
            slideToBidView.invalidate();
        }
        if (progressContainer != null) {
            progressContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Formats a bid amount in the auction's currency through CurrencyUtils, passing the amount on
     * as its plain string form.
     */
    public String getCurrencyString(final BigDecimal value) {
        CurrencyValue currencyValue = new CurrencyValue(String.valueOf(value), mAuction.getCurrencyCode());
        return CurrencyUtils.getValidatedSimpleCurrencyString(liveSalesActivity.getBaseContext(),
                currencyValue);
    }

    /**
     * Linear search of the lot list on the current lot page. It returns 0 when the lot is first,
     * when it is not found and when the page is not a LotQueryFragment, so callers cannot tell
     * these cases apart.
     */
    public int getIndexOfLot(final String lotId) {
        final Fragment frag = mLotsAdapter.getLotFragment(mLotsViewPager.getCurrentItem());
        if (frag instanceof LotQueryFragment) {
            List<AuctionLotSummaryEntry> aux = ((LotQueryFragment) frag).smartPaginationHelper.rawDataSource.getItems();
            for (int i = 0; i < aux.size(); i++) {
                if (Utils.equals(aux.get(i).getId(), lotId)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Expects the current lot page to be a LotQueryFragment; on any other page the cast fails.
     */
    public List<AuctionLotSummaryEntry> getItems() {
        return ((LotQueryFragment)mLotsAdapter.getLotFragment(mLotsViewPager.getCurrentItem())).smartPaginationHelper.rawDataSource.getItems();
    }

    /**
     * Returns null when the user has no registration for this auction; the user controller itself
     * is used without a null check here.
     */
    public String getPaddleNumber() {
        final RegistrationEntry re = liveSalesActivity.getUserController().getRegistration(mAuction.getId());
        return re != null ? re.getPaddle() : null;
    }

    /**
     * Calls hideVideoContainer on the room's video fragment; nothing happens while the adapter or
     * the fragment is absent.
     */
    public void hideOnlyContainer() {
        if (mAdapter != null) {
            final VideoItemReviewContainerFragment frag = mAdapter.videoContainerFragment;
            if (frag != null) {
                frag.hideVideoContainer();
            }
        }
    }

    /**
     * Calls hideVideo on the same fragment; both guards match hideOnlyContainer.
     */
    public void hideVideoAndContainer() {
        if (mAdapter != null) {
            final VideoItemReviewContainerFragment frag = mAdapter.videoContainerFragment;
            if (frag != null) {
                frag.hideVideo();
            }
        }
    }

    /**
     * The button stays visible but becomes unclickable and dimmed to 0.6 alpha, with the
     * unavailable label.
     */
    public void incrementUnavailable() {
        mHalfIncrementButton.setText(R.string.bidding_room_half_increment_unavailable);
        setOffIncrementButtonEnabled(false);
        mIncrementState = IncrementState.UNAVAILABLE;
    }

    /**
     * With no auction this returns at once and leaves every view field null. The order matters:
     * the views are found first, setFullIncrement needs the half-increment button, the pager
     * callbacks use llPaddleView, and setupTabs runs after the pagers exist.
     */
    public void init() {
        if (mAuction == null) {
            return;
        }

        slideToBidView = liveSalesActivity.findViewById(R.id.slideActionView);
        slideToBidView.setListener(liveSalesActivity);
        // The slider's dark theme depends on whether the custom colour overlay feature is on.
        slideToBidView.setColorTheme(DefaultBuildRules.getInstance().isFeatureBidStatusCustomColorOverlay() ? R.color.black : R.color.grey_3e);

        TextView disclaimer = liveSalesActivity.findViewById(R.id.lblDisclaimer);
        if (disclaimer != null) {
            // The disclaimer is shown only for percentage-bidding auctions.
            disclaimer.setVisibility(mAuction.isPercentageBidding() ? View.VISIBLE : View.GONE);
        }

        mContainerReconnect = liveSalesActivity.findViewById(R.id.containerReconnect);
        mLblInfo = liveSalesActivity.findViewById(R.id.lblInfo);
        mProgressReconnecting = liveSalesActivity.findViewById(R.id.progressBarReconnecting);
        mBtnReconnect = liveSalesActivity.findViewById(R.id.btnReconnect);
        mBtnReconnect.setOnClickListener(liveSalesActivity);
        imgSpectator = liveSalesActivity.findViewById(R.id.imgSpectatorStatus);
        paddleTextView = liveSalesActivity.findViewById(R.id.lblPaddle);
        llPaddleView = liveSalesActivity.findViewById(R.id.llPaddleView);
        progressContainer = liveSalesActivity.findViewById(R.id.containerProgress);
        messagePopupView = liveSalesActivity.findViewById(R.id.messagePopupView);
        slidingTabLayout = liveSalesActivity.findViewById(R.id.slidingTabs);
        mItemReviewContainer = liveSalesActivity.findViewById(R.id.scrollItemReview);
        mItemReviewPremiumContainer = liveSalesActivity.findViewById(R.id.containerLiveSaleItemReviewPremium);
        mContainerSlider = liveSalesActivity.findViewById(R.id.containerSlider);

        mAuctionInfoFooterView = liveSalesActivity.findViewById(R.id.auctionInfoFooterView);
        TextView lblView = liveSalesActivity.findViewById(R.id.lblView);
        lblView.setOnClickListener(liveSalesActivity);
        mRegisterToBidButton = liveSalesActivity.findViewById(R.id.btnRegisterToBid);
        mRegisterToBidButton.setOnClickListener(liveSalesActivity);
        mHalfIncrementButton = liveSalesActivity.findViewById(R.id.btnHalfIncrement);
        loginToBidButton = liveSalesActivity.findViewById(R.id.btnLoginToBid);
        loginToBidButton.setOnClickListener(liveSalesActivity);
        mHalfIncrementButton = liveSalesActivity.findViewById(R.id.btnHalfIncrement);
        mHalfIncrementButton.setOnClickListener(liveSalesActivity);
        // Hidden when the half-increment feature is off or the auction uses percentage bidding;
        // setFullIncrement still runs, so the state starts FULL in every case.
        if (!DefaultBuildRules.getInstance().isHalfIncrementEnabled() || mAuction.isPercentageBidding()) {
            mHalfIncrementButton.setVisibility(View.GONE);
        }
        setFullIncrement();

        mCustomBottomNavigationBar = liveSalesActivity.findViewById(R.id.liveBottomNavigationBar);
        if (mCustomBottomNavigationBar != null) {
            // Routes bottom bar clicks to onBottomNavigationItemClick.
            mCustomBottomNavigationBar.setItemClickListener(this);
        }

        initViewPagers();

        setupTabs();

        setBidStatusCustomColor(LotColorState.OTHER);
    }

    /**
     * Wires the tab strip: a page change rebuilds the menu, stores the position, updates room info
     * and reports analytics. The indicator colour is read from mTabIndicatorColorId on each call
     * and dividers are transparent.
     */
    public void initSlidingTabsLayout() {
        slidingTabLayout.setOnPageChangeListener(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(final int position) {
                liveSalesActivity.supportInvalidateOptionsMenu();
                mSelectedPosition = position;
                updateRoomInfoUI(position);
                trackViews(position);
            }
        });
        slidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(final int position) {
                return liveSalesActivity.getResources()
                        .getColor(mTabIndicatorColorId);
            }

            @Override
            public int getDividerColor(final int position) {
                return Color.TRANSPARENT;
            }
        });
        final int tabTextColor = liveSalesActivity.getResources()
                .getColor(R.color.toolbar_bidding_room_sliding_tab_text_color);
        slidingTabLayout.setTextColor(tabTextColor);
    }

    /**
     * Reuses any adapter or pager already set and creates only the missing ones; every call
     * registers one more page callback on each pager, so the callbacks add up if it runs more than
     * once.
     */
    public void initViewPagers() {
        if (mAdapter == null) {
            mAdapter = new LiveSalesPagerAdapter(liveSalesActivity.getSupportFragmentManager(), mAuction, liveSalesActivity.getLifecycle());
        }

        if (mViewPager == null) {
            mViewPager = liveSalesActivity.findViewById(R.id.viewPager);
        }

        mViewPager.setAdapter(mAdapter);
        // Swiping is off, so room pages change only through setCurrentItem, for example from the
        // bottom bar.
        mViewPager.setUserInputEnabled(false);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(final int position) {
                liveSalesActivity.supportInvalidateOptionsMenu();
                if (mCustomBottomNavigationBar != null) {
                    mCustomBottomNavigationBar.setSelectedPosition(position);
                }
                // Video status is hidden on the history page and shown again on page 0 only while
                // video is playing; the paddle row is visible only on page 1.
                if (position == 1) {
                    liveSalesActivity.setVideoStatusVisible(false);
                } else if (isVideoVisible() && position == 0) {
                    liveSalesActivity.setVideoStatusVisible(true);
                }
                llPaddleView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }
        });
        // Keeps up to two room pages on each side of the current one alive in memory.
        mViewPager.setOffscreenPageLimit(2);

        // Builds the lot-list adapter once: first a branded class with a (FragmentManager,
        // AuctionSummaryEntry, int) constructor, which takes no lifecycle, then the standard tabs
        // adapter, which does. Every reflection failure is printed before the fallback.
        if (mLotsAdapter == null) {
            FragmentManager fm = liveSalesActivity.getSupportFragmentManager();
            final AuctionSummaryEntry tempAuction = mAuction;
            final int tempMode = mMode;
            final Lifecycle lifecycle = liveSalesActivity.getLifecycle();
            LiveSalesLotsAdapter object = null;
            try {
                Class<?> clazz = Class.forName("com.fentazo.auctions.branding.LiveSalesLotsAdapterBrandImpl");
                java.lang.reflect.Constructor<?> ctor = clazz.getConstructor(FragmentManager.class, AuctionSummaryEntry.class, int.class);
                object = (LiveSalesLotsAdapter)ctor.newInstance(new Object[] {fm, tempAuction, tempMode});
            } catch (ClassNotFoundException exception) {
                exception.printStackTrace();
            } catch (InstantiationException exception) {
                exception.printStackTrace();
            } catch (IllegalAccessException exception) {
                exception.printStackTrace();
            } catch (NoSuchMethodException exception) {
                exception.printStackTrace();
            } catch (InvocationTargetException exception) {
                exception.printStackTrace();
            } finally {
                // When no branded adapter can be built, the standard LiveSalesLotTabsAdapter is
                // used and a debug line is logged.
                if (object == null) {
                    LogUtil.LOGD(LiveSalesLotsAdapter.class.getName(), "Using standard adapter impl");
                    object = new LiveSalesLotTabsAdapter(fm, tempAuction, tempMode, lifecycle);
                }
            }
            mLotsAdapter = object;
        }
        if (mLotsViewPager == null) {
            mLotsViewPager = liveSalesActivity.findViewById(R.id.viewPagerLots);
        }
        mLotsViewPager.setAdapter(mLotsAdapter);
        mLotsViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Per-callback flag: the first scroll report with zero offset fires onPageSelected(0)
            // once, so the title and list refresh happen on the initial layout even before any
            // selection.
            Boolean first = true;

            @Override
            public void onPageScrolled(final int position, float positionOffset, final int positionOffsetPixels) {
                if (first && positionOffset == 0 && positionOffsetPixels == 0) {
                    onPageSelected(0);
                    first = false;
                }
            }

            @Override
            public void onPageSelected(final int position) {
                liveSalesActivity.supportInvalidateOptionsMenu();
                mSelectedPosition = position;
                updateLotCountOnTitle();
                if (mLotsAdapter != null) {
                    mLotsAdapter.refreshAll();
                }
            }
        });

        // Keeps up to five lot pages on each side alive and opens on page 1 without animation.
        mLotsViewPager.setOffscreenPageLimit(5);
        mLotsViewPager.setCurrentItem(1, false);

        initSlidingTabsLayout();
    }

    /**
     * False when there is no adapter or no video fragment yet.
     */
    public boolean isVideoVisible() {
        final VideoItemReviewContainerFragment videoFrag = mAdapter == null ? null : mAdapter.videoContainerFragment;
        return videoFrag != null && videoFrag.isVideoVisible();
    }

    /**
     * Closes any open lot details first. The first click opens the lot list and swaps the slider
     * for the footer; a click while the list is already open only scrolls the lot pager back to
     * page 1.
     */
    public void onAllLotsButtonClicked() {
        if (mIsItemReviewVisible) {
            removeLotDetails();
        }

        if (!mIsAllLotsVisible) {
            mIsAllLotsVisible = true;
            setupTabs();
            setContainerSliderVisibility(false);
        } else {
            mLotsViewPager.setCurrentItem(1, true);
        }
    }

    /**
     * Unwinds one level per call: details over a list go back to the list, details over the room
     * go back to the room, an open list goes back to the current lot. It returns false only when
     * nothing was open, leaving the back press to the caller.
     */
    public boolean onBackPressed() {
        if (mIsItemReviewVisible && mIsAllLotsVisible) {
            removeLotDetails();
            setContainerSliderVisibility(false);
            return true;
        } else if (mIsItemReviewVisible && !mIsAllLotsVisible) {
            removeLotDetails();
            setContainerSliderVisibility(true);
            setBottomNavigationBarVisible(true);
            return true;
        }

        if (mIsAllLotsVisible) {
            mIsAllLotsVisible = false;
            showCurrentLot(true);
            setupTabs();
            setContainerSliderVisibility(true);
            setBottomNavigationBarVisible(true);
            return true;
        }
        setContainerSliderVisibility(true);
        setBottomNavigationBarVisible(true);
        return false;
    }

    /**
     * Positions 0 and 1 pick a room page, first unwinding one level if the last click opened a
     * list (2 or 3); 2 opens watched lots and 3 opens all lots with the tab strip shown. For
     * example, going from 3 to 0 closes the list and then selects page 0.
     */
    @Override
    public void onBottomNavigationItemClick(final int position, final int menuItemId) {
        switch (position) {
            case 0:
                if (mLastSelectedPosition == 2 || mLastSelectedPosition == 3) {
                    onBackPressed();
                }
                slidingTabLayout.setVisibility(View.GONE);
                mViewPager.setCurrentItem(0);
                break;
            case 1:
                if (mLastSelectedPosition == 2 || mLastSelectedPosition == 3) {
                    onBackPressed();
                }
                slidingTabLayout.setVisibility(View.GONE);
                mViewPager.setCurrentItem(1);
                break;
            case 2:
                slidingTabLayout.setVisibility(View.GONE);
                onWatchedLotsButtonClicked();
                break;
            case 3:
                slidingTabLayout.setVisibility(View.VISIBLE);
                onAllLotsButtonClicked();
                break;
            default:
        }
        mLastSelectedPosition = position;
        if (position != 3) {
            mBackButtonPosition = position;
        }
    }

    /**
     * For a registered bidder the paddle number is shown and then hidden after the paddle timeout;
     * in spectator mode the spectator info is applied again.
     */
    public void onConnected() {
        mProgressReconnecting.setVisibility(View.GONE);
        messagePopupView.setConnected(true);

        imgSpectator.setImageResource(R.drawable.ic_live_connected);
        final UserController userController = liveSalesActivity.getUserController();
        if (userController != null) {
            final RegistrationEntry re = mAuction == null ? null : userController.getRegistration(mAuction.getId());

            if (re != null) {
                llPaddleView.setVisibility(View.VISIBLE);
                paddleTextView.setText(String.format(liveSalesActivity.getString(R.string.auction_room_paddle), re.getPaddle()));
                hidePaddleDetails();
            }
        }
        if (mIsSpectatorMode) {
            showSpectatorModeInfo();
        }
    }

    /**
     * Swaps the slider for the reconnect button and shows the disconnected paddle text.
     * showInfoLabel with null text hides the info label, and the popup switches to its
     * disconnected state with the same text.
     */
    public void onConnectionError() {
        slideToBidView.setEnabled(false);
        showHalfIncrementButton(false);
        slideToBidView.setForegroundText(liveSalesActivity.getString(R.string.bidding_room_connection_error));
        slideToBidView.setVisibility(View.GONE);

        mLblInfo.setVisibility(View.GONE);
        mProgressReconnecting.setVisibility(View.GONE);
        mBtnReconnect.setVisibility(View.VISIBLE);

        imgSpectator.setImageResource(R.drawable.ic_live_disconnected);
        paddleTextView.setText(R.string.auction_room_paddle_disconnect);
        if (llPaddleView != null) {
            llPaddleView.setVisibility(View.VISIBLE);
        }
        if (mContainerReconnect != null) {
            mContainerReconnect.setVisibility(View.VISIBLE);
        }

        showInfoLabel(true, null);
        messagePopupView.setConnected(false);
        messagePopupView.setText(liveSalesActivity.getString(R.string.auction_room_paddle_disconnect));
    }

    /**
     * Spectators and bidders with a pending or declined registration get no initializing message.
     */
    public void onConnectionSuccess() {
        if (!mIsSpectatorMode && !mIsRegistrationPendingOrDeclined) {
            showHalfIncrementButton(false);
            showInfoLabel(true, liveSalesActivity.getString(R.string.bidding_room_initializing));
            messagePopupView.setConnected(true);
        }
    }

    /**
     * Ends a sold lot for a bidder: it stops any re-enable, locks the slider, builds the sold or
     * won message, clears the popup for the paddle and refreshes the lot lists. The user has won
     * when the high bid's user id equals the customer id.
     */
    public void onLotClosed(final RTState currentState) {
        if (mIsSpectatorMode) {
            return;
        }

        cancelReEnableTimer();
        slideToBidView.setEnabled(false);
        slideToBidView.setActiveForeground(false);

        final boolean isPercentage = mAuction.isPercentageBidding();
        BigDecimal soldAmount = currentState.getHighBid().getAmount(false);
        final RTBid[] bids = lotWrapper.getBids();

        // A zero high bid falls back to the bids array, and the loop leaves the last element's
        // amount; with bids of 100, 120 and 150 the sold amount becomes 150.
        if (soldAmount.compareTo(BigDecimal.ZERO) == 0 && (bids != null && bids.length > 0)) {
            for (RTBid bid : bids) {
                soldAmount = bid.getAmount(false);
            }
        }

        final RTBid highBid = currentState.getHighBid();
        boolean isWonByUser = false;
        if (highBid != null
                && liveSalesActivity.customerDetails != null
                && !TextUtils.isEmpty(highBid.getUserId())
                && highBid.getUserId().equals(liveSalesActivity.customerDetails.getId())) {
            isWonByUser = true;
        }

        // Bidders' choice and the single-lot case use different strings, each with a won variant;
        // the amount is a percentage string or a currency string depending on the auction.
        String soldText;
        if (mAuction.isBiddersChoiceEnabled()) {
            soldText = String.format(BrandingController.transformToHybridText(liveSalesActivity.getString(isWonByUser ? R.string.you_won_the_lots : R.string.auction_room_history_sold_choice_bidding)),
                    isPercentage ? PercentageUtils.getPercentageString(soldAmount) : getCurrencyString(soldAmount));
        } else {
            soldText = String.format(BrandingController.transformToHybridText(liveSalesActivity.getString(isWonByUser ? R.string.you_won_the_lot : R.string.auction_room_history_sold)),
                    isPercentage ? PercentageUtils.getPercentageString(soldAmount) : getCurrencyString(soldAmount));
        }

        StringBuilder builder = new StringBuilder(soldText);

        // A lot with a subject-to status gets a second line, which setInfoText renders smaller.
        if (lotWrapper.getLot().hasStatusSubjectTo()) {
            builder.append("\n");
            builder.append(liveSalesActivity.getString(R.string.lot_pending_sale));
        }

        showInfoLabel(true, builder.toString());
        slideToBidView.invalidate();
        slideToBidView.dismissSlide();

        final String paddleNumber = getPaddleNumber();

        if (!TextUtils.isEmpty(paddleNumber)) {
            messagePopupView.clearText(paddleNumber);
        }

        mLotsAdapter.refreshAll();
        // WON gives the green overlay and OTHER the red one, and only while the overlay feature is
        // on.
        setBidStatusCustomColor(isWonByUser ? LotColorState.WON : LotColorState.OTHER);
        showHalfIncrementButton(false);
    }

    /**
     * Shown between lots: it stops any re-enable, locks the slider, empties the popup and shows
     * the preparing-next-lot text in the singular or plural form.
     */
    public void onLotNotOpened() {
        if (mIsSpectatorMode) {
            return;
        }

        cancelReEnableTimer();
        slideToBidView.setEnabled(false);
        slideToBidView.setActiveForeground(false);

        messagePopupView.setText("");

        final String paddleNumber = getPaddleNumber();

        if (!TextUtils.isEmpty(paddleNumber)) {
            messagePopupView.clearText(paddleNumber);
        }

        // No lot selected in this time window between lots
        showInfoLabel(true,
                BrandingController.transformToHybridText(liveSalesActivity.getString(
                        mAuction.isBiddersChoiceEnabled() ? R.string.bidding_room_preparing_next_lots
                                : R.string.bidding_room_preparing_next_lot)));
        slideToBidView.invalidate();
        slideToBidView.dismissSlide();
        setBidStatusCustomColor(LotColorState.OTHER);
    }

    /**
     * A passed lot with a subject-to status is shown like a sale (sold or won amount plus the
     * pending line) using the activity's current state; any other passed lot shows the plain
     * passed message.
     */
    public void onLotPassed() {
        if (mIsSpectatorMode) {
            return;
        }

        cancelReEnableTimer();
        slideToBidView.setEnabled(false);
        slideToBidView.setActiveForeground(false);
        String notice;

        if (lotWrapper.getLot().hasStatusSubjectTo()) {

            final boolean isPercentage = mAuction.isPercentageBidding();
            // This reads currentItemState and its high bid without null checks, so this branch
            // expects a current state with a high bid.
            RTState currentState = liveSalesActivity.currentItemState;
            BigDecimal soldAmount = currentState.getHighBid().getAmount(false);
            final RTBid[] bids = lotWrapper.getBids();

            if (soldAmount.compareTo(BigDecimal.ZERO) == 0 && (bids != null && bids.length > 0)) {
                for (RTBid bid : bids) {
                    soldAmount = bid.getAmount(false);
                }
            }

            final RTBid highBid = currentState.getHighBid();
            boolean isWonByUser = false;
            if (highBid != null
                    && liveSalesActivity.customerDetails != null
                    && !TextUtils.isEmpty(highBid.getUserId())
                    && highBid.getUserId().equals(liveSalesActivity.customerDetails.getId())) {
                isWonByUser = true;
            }

            StringBuilder builder = new StringBuilder();

            if (mAuction.isBiddersChoiceEnabled()) {
                builder.append(String.format(BrandingController.transformToHybridText(liveSalesActivity.getString(isWonByUser ? R.string.you_won_the_lots : R.string.auction_room_history_sold_choice_bidding)),
                        isPercentage ? PercentageUtils.getPercentageString(soldAmount) : getCurrencyString(soldAmount)));
            } else {
                builder.append(String.format(BrandingController.transformToHybridText(liveSalesActivity.getString(isWonByUser ? R.string.you_won_the_lot : R.string.auction_room_history_sold)),
                        isPercentage ? PercentageUtils.getPercentageString(soldAmount) : getCurrencyString(soldAmount)));
            }

            builder.append("\n");
            builder.append(liveSalesActivity.getString(R.string.lot_pending_sale));
            notice = builder.toString();
        } else {
            notice = BrandingController.transformToHybridText(liveSalesActivity.getString(R.string.bidding_room_lot_passed));
        }

        showInfoLabel(true, notice);
        slideToBidView.invalidate();
        slideToBidView.dismissSlide();

        final String paddleNumber = getPaddleNumber();

        if (!TextUtils.isEmpty(paddleNumber)) {
            messagePopupView.clearText(paddleNumber);
        }

        mLotsAdapter.refreshAll();
        setBidStatusCustomColor(LotColorState.OTHER);
    }

    /**
     * Setting the activity's paused flag stops onUserAskingPriceUpdate from re-enabling the
     * slider; nothing in this class clears it.
     */
    public void onLotPaused() {
        if (mIsSpectatorMode) {
            return;
        }

        cancelReEnableTimer();
        slideToBidView.setEnabled(false);
        showInfoLabel(true, BrandingController.transformToHybridText(liveSalesActivity.getString(R.string.bidding_room_paused)));
        slideToBidView.dismissSlide();
        messagePopupView.cancelTimer();
        setBidStatusCustomColor(LotColorState.OTHER);
        showHalfIncrementButton(false);
        liveSalesActivity.paused = true;
    }

    /**
     * Storing the bid first makes updateAuctionInfo show it through configureCurrentBid. Bidders
     * get the slider reset; spectators and pending registrations see the current bid as text
     * instead.
     */
    public void onNewBid(final RTBid bidMessage) {
        this.bidMessage = bidMessage;
        boolean isPercentage = mAuction.isPercentageBidding();
        final BigDecimal value = bidMessage.getAmount(isPercentage);
        updateAuctionInfo(bidMessage.getState());
        showCurrentBidPopup(bidMessage);
        if (!mIsSpectatorMode && !mIsRegistrationPendingOrDeclined) {
            slideToBidView.dismissSlide();
        } else {
            showInfoLabel(true, String.format(liveSalesActivity.getString(R.string.bidding_room_current_bid),
                    isPercentage ? PercentageUtils.getPercentageString(value) : getCurrencyString(value)));
        }
    }

    /**
     * Shows the spinner and the reconnecting text and hides the reconnect button until a
     * connection callback arrives.
     */
    public void onReconnect() {
        mProgressReconnecting.setVisibility(View.VISIBLE);
        showInfoLabel(true, liveSalesActivity.getString(R.string.bidding_room_reconnecting));
        mBtnReconnect.setVisibility(View.GONE);
    }

    /**
     * Final, so subclasses cannot change it; it only stops any re-enable and shows the preparing
     * text, with the slider left as it is.
     */
    public final void onSelectionInProgress() {
        cancelReEnableTimer();
        showInfoLabel(true,
                BrandingController.transformToHybridText(liveSalesActivity.getString(
                        mAuction.isBiddersChoiceEnabled() ? R.string.bidding_room_preparing_next_lots
                                : R.string.bidding_room_preparing_next_lot)));
    }

    /**
     * The slider is re-enabled only for a registered bidder who is not the highest bidder, with
     * bidding open, no bid submitted and the room not paused. The background text then depends on
     * whether the premium-adjusted minimum bid differs from the asking price, and the foreground
     * text is always refreshed.
     */
    public void onUserAskingPriceUpdate(final BigDecimal askingPrice, final BigDecimal nextAsking) {
        if (!mIsHighestBidder && !mIsSpectatorMode && !mIsRegistrationPendingOrDeclined
                && lotWrapper.getLot().isBiddingOpen()
                && !liveSalesActivity.bidSubmitted && !liveSalesActivity.paused) {
            showInfoLabel(false, null);
            slideToBidView.dismissSlide();
            slideToBidView.setEnabled(true);
        }

        // An empty currency string skips the background-text update; the foreground text below is
        // still set.
        final String value = getCurrencyString(askingPrice);
        if (!TextUtils.isEmpty(value)) {
            final String plainValue = String.valueOf(askingPrice);
            final String minBidWithPremium = mAuction.getPremiumBidValueFromPrice(plainValue);
            // Equal strings mean the premium leaves the price unchanged, so no "incl. BP" line is
            // needed.
            if (plainValue.equals(minBidWithPremium)) {
                String originalText = String.format(liveSalesActivity.getString(R.string.bidding_room_slide_to_bid),
                        getPriceString(value, nextAsking));
                Optional<String> secondaryText;
                if (mIncrementState == IncrementState.HALF) {
                    slideToBidView.setBackgroundText(String.format(liveSalesActivity.getString(R.string.bidding_room_slide_to_bid), getPriceString(value, nextAsking)),
                            liveSalesActivity.getString(R.string.bidding_room_half_increment),
                            mAuction.isPercentageBidding());
                } else if (nextAsking != null) {
                    // Under one brand rule, percentage auctions show the currency value in
                    // brackets and other auctions nothing; otherwise the times-the-money label
                    // appears when the lot has that flag.
                    secondaryText = DefaultBuildRules.getInstance().isStacksBrand()
                            ? mAuction.isPercentageBidding()
                            ? Optional.of(String.format("(%s)", value))
                            : Optional.empty()
                            : lotWrapper.isTimesTheMoney()
                            ? Optional.of(liveSalesActivity.getString(R.string.times_the_money))
                            : Optional.empty();
                    slideToBidView.setBackgroundText(originalText, secondaryText.orElse(null), mAuction.isPercentageBidding());
                } else {
                    slideToBidView.setBackgroundText(originalText);
                }
                // With bidders' choice, a zero asking price means nothing is being asked, so the
                // slider is made invisible while its space is kept.
                if (mAuction.isBiddersChoiceEnabled() && askingPrice.compareTo(BigDecimal.ZERO) == 0) {
                    slideToBidView.setVisibility(View.INVISIBLE);
                }
            } else {
                // minbid with PE is not equal to latest askingPrice
                if (mIncrementState == IncrementState.HALF) {
                    slideToBidView.setBackgroundText(String.format(liveSalesActivity.getString(R.string.bidding_room_slide_to_bid), getPriceString(value, nextAsking)),
                            liveSalesActivity.getString(R.string.bidding_room_half_increment),
                            mAuction.isPercentageBidding());
                } else {
                    Optional<String> secondaryText;
                    String originalText = String.format(liveSalesActivity.getString(R.string.bidding_room_slide_to_bid),
                            getPriceString(value, nextAsking));
                    // With buyer's premium support and a default premium map on the lot's auction,
                    // currency auctions show the premium-adjusted minimum bid as the second line;
                    // percentage auctions show none.
                    if (DefaultBuildRules.getInstance().hasBuyersPremiumSupport() && lotWrapper.getLot() != null && lotWrapper.getLot().getAuction() != null && lotWrapper.getLot().getAuction().getDefaultBuyersPremiumAsMap() != null) {
                        if (mAuction.isPercentageBidding()) {
                            secondaryText = Optional.empty();
                        } else {
                            secondaryText = Optional.of(String.format(liveSalesActivity.getString(R.string.bidding_room_slider_incl_bp),
                                    getCurrencyString(minBidWithPremium)));
                        }
                    } else {
                        secondaryText = lotWrapper.isTimesTheMoney()
                                ? Optional.of(liveSalesActivity.getString(R.string.times_the_money))
                                : Optional.empty();
                    }
                    slideToBidView.setBackgroundText(originalText, secondaryText.orElse(null), mAuction.isPercentageBidding());
                }
            }
        }
        // getPriceString shows the currency value when nextAsking is null or zero and the
        // percentage of nextAsking otherwise.
        slideToBidView.setForegroundText(String.format(liveSalesActivity.getString(R.string.live_auction_slide_bid), getPriceString(value, nextAsking)));
        slideToBidView.invalidate();
    }

    /**
     * Locks the slider in its active look; mIsHighestBidder is not set here and is set separately
     * through setIsHighestBidder.
     */
    public void onUserBecomingHighestBidder() {
        slideToBidView.setEnabled(false);
        slideToBidView.setActiveForeground(true);

        if (lotWrapper.getLot().hasStatusSubjectTo() && lotWrapper.getLot().isSubjectToHighestBidder()) {
            showInfoLabel(true, BrandingController.transformToHybridText(liveSalesActivity.getString(R.string.you_subject_to_the_lot)) + "\n" + liveSalesActivity.getString(R.string.lot_pending_sale));
        } else {
            showInfoLabel(true, liveSalesActivity.getString(R.string.bidding_room_highest_bidder));
        }
        slideToBidView.invalidate();
    }

    /**
     * Unlike onAllLotsButtonClicked, this neither closes details nor hides the slider, and a
     * second click does nothing.
     */
    public void onWatchedLotsButtonClicked() {
        if (!mIsAllLotsVisible) {
            mIsAllLotsVisible = true;
            setupTabs();
        }
    }

    /**
     * Runs on the UI thread, and through enableBidding also from the timer; it re-checks
     * isBiddingDisabled because the state may have changed during the delay.
     */
    public void reEnableBidding() {
        if (isBiddingDisabled()) {
            return;
        }
        mIsHighestBidder = false;
        showInfoLabel(false, null);
        slideToBidView.setEnabled(true);
        slideToBidView.dismissSlide();
    }

    /**
     * Shows the message, drops any earlier task and schedules a new one; delayMode 0 waits 1000 ms
     * and any other value 3000 ms. The task enables bidding only if the current item is still
     * active when it fires.
     */
    public void reEnableBiddingWithDelay(final String message, final int delayMode) {
        if (isBiddingDisabled()) {
            return;
        }
        showInfoLabel(true, message);
        disableBidding();

        cancelReEnableTimer();
        reEnableTimer = new Timer();
        reEnableTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (liveSalesActivity != null
                        && liveSalesActivity.currentItemState != null
                        && liveSalesActivity.currentItemState.isActive()) {
                    enableBidding();
                }
            }
        }, delayMode == 0 ? DELAY_1_SECONDS : DELAY_3_SECONDS);
    }

    /**
     * Hides both detail containers and restores the title, then removes both tagged fragments in
     * one transaction, committed only when at least one was found.
     */
    public void removeLotDetails() {
        mIsItemReviewVisible = false;
        mItemReviewPremiumContainer.setVisibility(View.GONE);
        mItemReviewContainer.setVisibility(View.GONE);

        if (DefaultBuildRules.getInstance().isPhillipsBrand()) {
            liveSalesActivity.setTitle(liveSalesActivity.getString(R.string.live_auction));
        } else {
            updateLotCountOnTitle();
        }

        final FragmentManager sfm = liveSalesActivity.getSupportFragmentManager();
        final FragmentTransaction t = FragmentTransactionHelper.beginTransaction(sfm, sfm);

        Fragment fragment = sfm.findFragmentByTag(TAG_LOT_DETAILS);
        Fragment groupFragment = sfm.findFragmentByTag(TAG_LOT_GROUP);

        if (fragment != null) {
            t.remove(fragment);
        }
        if (groupFragment != null) {
            t.remove(groupFragment);
        }
        if (fragment != null || groupFragment != null) {
            t.commit();
        }
    }

    /**
     * A zero asking price shows "-" with the current time, but only for an unvisited lot;
     * otherwise the call returns with no change. A non-zero price uses the changed-to or starts-at
     * text depending on isCurrentAmount, and spectators get the notice as info text.
     */
    public void setAskingPricePopupMessage(final BigDecimal askingPrice,
                                           final boolean isCurrentAmount,
                                           boolean isUnvisited) {
        final boolean isPercentage = mAuction.isPercentageBidding();
        final String askingPriceString = askingPrice.compareTo(BigDecimal.ZERO) == 0
                ? "-"
                : isPercentage ? PercentageUtils.getPercentageString(askingPrice) : getCurrencyString(askingPrice);

        String notice;

        if (askingPrice.compareTo(BigDecimal.ZERO) == 0) {
            if (isUnvisited) {
                notice = BrandingController.transformToHybridText(liveSalesActivity.getString(
                        R.string.bidding_room_asking,
                        DateUtils.convertDateToTime(new Date()),
                        askingPriceString));
            } else {
                return;
            }
        } else {
            notice = String.format(liveSalesActivity.getString(
                    isCurrentAmount ? R.string.auction_room_history_asking_price_changed_to
                            : R.string.auction_room_history_asking_price_starts_at),
                    askingPriceString);
        }

        if (mIsSpectatorMode) {
            showInfoLabel(true, notice);
        } else {
            messagePopupView.setText(notice);
        }
    }

    /**
     * The lot is stored before anything else because the footer and the details update read it. A
     * state without a high bid keeps the previous bidMessage only when the state itself is null; a
     * present state overwrites it with its highbid.
     */
    public void setAuctionLot(final LotWrapper wrapper) {
        this.lotWrapper = wrapper;
        final RTState state = wrapper.getState();
        if (state != null) {
            this.bidMessage = state.highbid;
        }

        if (mAuctionInfoFooterView != null) {
            mAuctionInfoFooterView
                    .updateAuctionInfoFooterContainer(wrapper, configureCurrentBid(wrapper.getState()));
        }

        updateLotDetailsEntry(wrapper.getLot());
    }

    /**
     * Does nothing unless the user is logged in and the overlay feature is on; the popup
     * background gets an overlay tint, while the reconnect and slider containers get the colour as
     * a solid background.
     */
    public void setBidStatusCustomColor(final LotColorState state) {
        if (userLoggedIn && DefaultBuildRules.getInstance().isFeatureBidStatusCustomColorOverlay()) {
            Resources res = liveSalesActivity.getResources();
            ImageView msgBkg = messagePopupView.findViewById(R.id.imgBackground);

            int color = res.getColor(state == LotColorState.WINNING || state == LotColorState.WON ? R.color.green_dark : R.color.red90);

            msgBkg.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.OVERLAY));

            if (mContainerReconnect != null) {
                mContainerReconnect.setBackgroundColor(color);
            }
            if (mContainerSlider != null) {
                mContainerSlider.setBackgroundColor(color);
            }
        }
    }

    /**
     * The bar may be absent from the layout, in which case nothing happens.
     */
    public void setBottomNavigationBarVisible(final boolean visible) {
        if (mCustomBottomNavigationBar != null) {
            mCustomBottomNavigationBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The slider and the info footer are kept mutually exclusive: showing one hides the other.
     */
    public void setContainerSliderVisibility(final boolean visible) {
        if (mContainerSlider != null) {
            mContainerSlider.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (mAuctionInfoFooterView != null) {
            mAuctionInfoFooterView.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The button text names the mode the user can switch to, so in FULL it offers the half
     * increment.
     */
    public void setFullIncrement() {
        mHalfIncrementButton.setText(R.string.bidding_room_set_half_increment);
        setOffIncrementButtonEnabled(true);
        mIncrementState = IncrementState.FULL;
    }

    /**
     * Mirror of setFullIncrement: the button now offers the full increment and the state becomes
     * HALF.
     */
    public void setHalfIncrement() {
        mHalfIncrementButton.setText(R.string.bidding_room_set_full_increment);
        setOffIncrementButtonEnabled(true);
        mIncrementState = IncrementState.HALF;
    }

    /**
     * Only spectators see the highest bid, as info text; for bidders this does nothing.
     */
    public void setHighestBid(BigDecimal highestBid) {
        final boolean isPercentage = mAuction.isPercentageBidding();
        if (mIsSpectatorMode) {
            showInfoLabel(true, String.format(liveSalesActivity.getString(R.string.bidding_room_current_bid),
                    isPercentage ? PercentageUtils.getPercentageString(highestBid) : getCurrencyString(highestBid)));
        }
    }

    /**
     * Does nothing while mLblIncrement is null.
     */
    public void setIncrement(String textValue) {
        if (mLblIncrement != null) {
            mLblIncrement.setText(String.format(liveSalesActivity.getString(R.string.bidding_room_increment_by), getCurrencyString(textValue)));
        }
    }

    /**
     * A group sets the status on every lot, each cast to AuctionLotDetailEntry; a single lot is
     * set directly.
     */
    public void setLotStatus(final String status) {
        if (lotWrapper.isGroup()) {
            for (int i = 0; i < lotWrapper.getLots().size(); i++) {
                final AuctionLotDetailEntry lotDetailEntry = (AuctionLotDetailEntry) lotWrapper.getLots().get(i);
                lotDetailEntry.setStatus(status);
            }
        } else {
            lotWrapper.getLot().setStatus(status);
        }
    }

    /**
     * Disabled means unclickable and dimmed to 0.6 alpha; the button stays visible.
     */
    public void setOffIncrementButtonEnabled(boolean enable) {
        mHalfIncrementButton.setClickable(enable);
        mHalfIncrementButton.setAlpha(enable ? 1f : .6f);
    }

    /**
     * Spectators see the opening bid as the current bid. Bidders get the popup with the lot
     * identity, or an empty popup when the lot has no number, and the footer is refreshed from the
     * activity's current state.
     */
    public void setOpeningBid(final BigDecimal openingBid) {
        final String format = BrandingController.transformToHybridText(liveSalesActivity.getString(R.string.auction_room_history_opening_bid));
        final String value = mAuction.isPercentageBidding()
                ? PercentageUtils.getPercentageString(openingBid)
                : getCurrencyString(openingBid);

        if (mIsSpectatorMode) {
            showInfoLabel(true, String.format(liveSalesActivity.getString(R.string.bidding_room_current_bid),
                    value));
        } else {
            if (lotWrapper.getLot().getLotNumber() == null) {
                messagePopupView.setText("");
            } else {
                messagePopupView.setText(String.format(format, lotWrapper.getLot().getLotIdentity(), value));
            }

            updateAuctionInfo(liveSalesActivity.currentItemState);
        }
    }

    /**
     * The paddle label and underline are made visible even when there is no registration; only
     * with one is the number filled in and hidden again after the timeout.
     */
    public void setPaddleNumber() {
        final View underline = liveSalesActivity.findViewById(R.id.underlinePaddle);
        if (paddleTextView != null && underline != null) {
            paddleTextView.setVisibility(View.VISIBLE);
            underline.setVisibility(View.VISIBLE);

            final RegistrationEntry re = liveSalesActivity.getUserController().getRegistration(mAuction.getId());
            if (re != null) {
                paddleTextView.setText(String.format(liveSalesActivity.getString(R.string.auction_room_paddle), re.getPaddle()));
                hidePaddleDetails();
            }
        }
    }

    /**
     * Hides the info text and enables the slider without checking the other bidding conditions.
     */
    public void showBidCancelled() {
        showInfoLabel(false, null);
        slideToBidView.setEnabled(true);
    }

    /**
     * Groups are labelled by lot count and single lots by identity. A currency bid equal to zero
     * shows the asking-price message instead and returns without the current-bid popup;
     * BigDecimal.equals compares scale, so only a zero of the same scale takes that path.
     */
    public void showCurrentBidPopup(final RTBid bidMessage) {
        final String lotBidCount;
        if (lotWrapper.isGroup()) {
            lotBidCount = String.format(BrandingController.transformToHybridText(liveSalesActivity.getString(R.string.fragment_groupdetails_lots, "" + lotWrapper.getLotCount())));
        } else {
            lotBidCount = String.format(BrandingController.transformToHybridText(liveSalesActivity.getString(R.string.bidding_room_lot)), lotWrapper.getLot().getLotIdentity());
        }

        final String text;
        if (mAuction.isPercentageBidding()) {
            final String amount = PercentageUtils.getPercentageString(bidMessage.getAmount(true));
            text = String.format(liveSalesActivity.getString(R.string.bidding_room_popup_current_bid), lotBidCount, amount);
        } else {
            // Change asking label
            if (bidMessage.getAmount(false).equals(BigDecimal.ZERO)) {
                if (bidMessage.getState() != null) {
                    setAskingPricePopupMessage(bidMessage.getState().getAskingPrice(mAuction.isPercentageBidding()), false, bidMessage.getState().isActive());
                }
                return;
            }

            final String amount = getCurrencyString(bidMessage.getAmount(false));
            text = String.format(liveSalesActivity.getString(R.string.bidding_room_popup_current_bid), lotBidCount, amount);
        }

        messagePopupView.setVisibility(View.VISIBLE);
        messagePopupView.setText(text);
    }

    /**
     * Closes details and any list and rebuilds tabs if needed; mode true keeps the current room
     * page, while false jumps to page 0.
     */
    public void showCurrentLot(final boolean mode) {
        if (mIsItemReviewVisible) {
            removeLotDetails();
        }

        if (mIsAllLotsVisible) {
            mIsAllLotsVisible = false;
            setupTabs();
        }

        if (mViewPager != null) {
            mViewPager.setCurrentItem(mode ? mViewPager.getCurrentItem() : 0);
            updateRoomInfoUI(0);
        }

        setContainerSliderVisibility(true);
        setBottomNavigationBarVisible(true);
    }

    /**
     * Shows text and clears it later, never sooner than 2000 ms: a time of 500 becomes 2000. The
     * Timer fires on its own thread and the Handler, created on the calling thread, posts the hide
     * back to it, so callers need a Looper thread such as the UI thread.
     */
    public void showInfoLabel(final String text, long time) {
        Handler handler = new Handler();
        Runnable runnable = () -> showInfoLabel(false, "");

        long timeToDisplay = time;
        if (time < 2000L) {
            timeToDisplay = 2000L;
        }
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(runnable);
            }
        }, timeToDisplay);
        showInfoLabel(true, text);
    }

    /**
     * The premium layout picks the container and, outside one brand rule, sets the lot number as
     * the title. The fragment replaces any earlier one under TAG_LOT_DETAILS, and the slider,
     * bottom bar and bid popup are hidden while it is shown.
     */
    public void showLotDetails(final AuctionLotSummaryEntry item) {
        mIsItemReviewVisible = true;

        final boolean isPremium = DefaultBuildRules.getInstance().hasPremiumLayout();
        if (!DefaultBuildRules.getInstance().isPhillipsBrand() && isPremium) {
            liveSalesActivity.setTitle(BrandingController.transformToHybridText(liveSalesActivity.getString(R.string.bid_lots_number, item.getLotIdentity())));
        }
        mLotItemReviewFragment = LotItemReviewFragment.newInstanceForUrl(item.getDetailUrl());

        FragmentManager fragmentManager = liveSalesActivity.getSupportFragmentManager();
        final FragmentTransaction t = FragmentTransactionHelper.beginTransaction(fragmentManager, fragmentManager);
        t.replace(isPremium ? R.id.containerLiveSaleItemReviewPremium : R.id.containerLiveSaleItemReview,
                mLotItemReviewFragment, TAG_LOT_DETAILS);
        t.commit();

        if (isPremium) {
            mItemReviewPremiumContainer.setVisibility(View.VISIBLE);
        } else {
            mItemReviewContainer.setVisibility(View.VISIBLE);
        }

        setContainerSliderVisibility(false);
        setBottomNavigationBarVisible(false);
        hideCurrentBidPopup();
    }

    /**
     * Adds rather than replaces, so repeated calls stack fragments under the same tag;
     * removeLotDetails removes one found by that tag per call.
     */
    public void showElbeTiaDetails(AuctionLotDetailEntry lotDetailEntry) {
        int position = ElbeTiaDetailsFragment.INITIAL_VALUE;
        Bundle extras = new Bundle();
        extras.putParcelable("key_auction_lot_detail", lotDetailEntry);

        Fragment elbeTiaDetailFragment = new ElbeTiaDetailsFragment();
        elbeTiaDetailFragment.setArguments(extras);

        final FragmentManager manager = liveSalesActivity.getSupportFragmentManager();
        final FragmentTransaction tran = FragmentTransactionHelper.beginTransaction(manager, manager);
        tran.add(getFragmentContainer(), elbeTiaDetailFragment, TAG_LOT_GROUP);
        tran.commit();
    }

    public void showMessage(final String text) {
        messagePopupView.showMessage(text);
    }

    /**
     * The paddle row is scheduled to hide whenever this is called, shown or not.
     */
    public void showProgressContainer(final boolean visible) {
        if (progressContainer != null) {
            progressContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        hidePaddleDetails();
    }

    /**
     * The flag is set before the message so later handlers treat the user as unable to bid.
     */
    public void showRegistrationDeclined() {
        mIsRegistrationPendingOrDeclined = true;
        setLabelTextAndHideSlider(R.string.livesales_registration_declined);
    }

    public void showRegistrationPending() {
        mIsRegistrationPendingOrDeclined = true;
        setLabelTextAndHideSlider(R.string.livesales_registration_pending);
    }

    // Switches the paddle and slider to the spectator icon and label
    public void showSpectatorModeInfo() {
        // Returns without change when the unified registration rule applies and the user is
        // registered; otherwise the flag is set even if the paddle views are missing.
        if (DefaultBuildRules.getInstance().useUnifiedRegistration() && AuthController.getInstance().isRegistered()) {
            return;
        }

        mIsSpectatorMode = true;
        final View underline = liveSalesActivity.findViewById(R.id.underlinePaddle);
        if (paddleTextView != null && underline != null) {
            paddleTextView.setVisibility(View.VISIBLE);
            underline.setVisibility(View.VISIBLE);

            final UserController userController = liveSalesActivity.getUserController();
            if (userController != null) {
                final RegistrationEntry re = mAuction == null ? null : userController.getRegistration(mAuction.getId());

                if (re == null) {
                    llPaddleView.setVisibility(View.VISIBLE);
                    paddleTextView.setText(liveSalesActivity.getString(R.string.livesales_watch_only));
                }
            }

            imgSpectator.setVisibility(View.VISIBLE);
            slideToBidView.setVisibility(View.GONE);

            if (mContainerReconnect != null) {
                mContainerReconnect.setVisibility(View.VISIBLE);
            }

            // Outside one brand rule, a logged-in spectator is offered registration and a
            // logged-out one is offered login.
            if (!DefaultBuildRules.getInstance().isPhillipsBrand()) {
                if (userLoggedIn) {
                    loginToBidButton.setVisibility(View.GONE);
                    mRegisterToBidButton.setVisibility(View.VISIBLE);
                } else {
                    loginToBidButton.setVisibility(View.VISIBLE);
                    mRegisterToBidButton.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Toggles playback: it starts the video if hidden and stops it if shown, reporting the
     * matching analytics event.
     */
    public void showVideo(final VideoMetaData videoMetaData) {
        VideoItemReviewContainerFragment videoFrag = mAdapter.videoContainerFragment;
        if (videoFrag == null) {
            return;
        }

        if (!videoFrag.isVideoVisible()) {
            videoFrag.showVideo(videoMetaData);
            AnalyticsUtils.getInstance().trackEvent("UI", "LiveRoom", "StartVideo", null);
        } else {
            AnalyticsUtils.getInstance().trackEvent("UI", "LiveRoom", "StopVideo", null);
            videoFrag.hideVideo();
        }
    }

    public void showVideoContainer() {
        if (mAdapter != null) {
            final VideoItemReviewContainerFragment videoFrag = mAdapter.videoContainerFragment;
            if (videoFrag != null) {
                videoFrag.showVideoContainer();
            }
        }
    }

    public void showWarning(final String text) {
        messagePopupView.showWarning(text);
    }

    /**
     * The high bid is read in the auction's own unit, percentage or currency; the popup shows the
     * amount and the label adds the pending-sale line.
     */
    public void subjectToTheLot(final RTState state) {
        slideToBidView.setEnabled(false);
        slideToBidView.setActiveForeground(false);

        final boolean isPercentage = mAuction.isPercentageBidding();
        final BigDecimal soldAmount = state.getHighBid().getAmount(isPercentage);
        String amount = isPercentage
                ? PercentageUtils.getPercentageString(soldAmount)
                : getCurrencyString(soldAmount);

        messagePopupView.setText(String.format(liveSalesActivity.getString(
                R.string.you_subject_to_the_lot_popup),
                amount));

        showInfoLabel(true, BrandingController.transformToHybridText(liveSalesActivity.getString(R.string.you_subject_to_the_lot)) + "\n" +
                liveSalesActivity.getString(R.string.lot_pending_sale));
        slideToBidView.invalidate();
        slideToBidView.dismissSlide();
        mLotsAdapter.refreshAll();
    }

    /**
     * The footer gets the lot and the bid chosen by configureCurrentBid, which may be null.
     */
    public void updateAuctionInfo(final RTState state) {
        if (mAuctionInfoFooterView != null) {
            mAuctionInfoFooterView
                    .updateAuctionInfoFooterCurrentBid(lotWrapper.getLot(), configureCurrentBid(state));
        }
    }

    /**
     * Only updates a LotQueryFragment on the current lot page; other pages are left alone.
     */
    public void updateLastSelectedItem(final int position, final AuctionLotSummaryEntry lotEntry) {
        final Fragment frag = mLotsAdapter.getLotFragment(mLotsViewPager.getCurrentItem());
        if (frag instanceof LotQueryFragment) {
            ((LotQueryFragment) frag).updateItem(position, lotEntry);
        }
    }

    /**
     * Skipped while lot details are open so the detail title stays.
     */
    public void updateLotCountOnTitle() {
        if (mIsItemReviewVisible) {
            return;
        }

        if (mIsLotListModeMenuEnabled) {
            final int lotCount = mAuction.getLotCount();
            liveSalesActivity.
                    setTitle(BrandingController.transformToHybridText(
                            String.format(liveSalesActivity.getString(R.string.activity_lots_title), lotCount)));
        } else {
            liveSalesActivity
                    .setTitle(liveSalesActivity.getString(R.string.live_auction));
        }
    }

    /**
     * The review fragment is given the lotWrapper field and not the passed entry, so setAuctionLot
     * stores the wrapper before calling this.
     */
    public void updateLotDetailsEntry(AuctionLotDetailEntry entry) {
        final VideoItemReviewContainerFragment videoFrag = mAdapter.videoContainerFragment;
        if (videoFrag == null) {
            return;
        }

        videoFrag.showLotReviewFragment(lotWrapper);
        videoFrag.updateAuctionLotDetailEntry(entry);
    }

    /**
     * highBidAmount is set before the popup text is built because setWonMessagePopupText reads it.
     * The popup's single-lot variant always gets the currency string, while the label uses the
     * percentage form for percentage auctions.
     */
    public void wonTheLot(final RTState state) {
        cancelReEnableTimer();
        final boolean isPercentage = mAuction.isPercentageBidding();
        final BigDecimal soldAmount = state.getHighBid().getAmount(false);

        String amountToDisplay = getCurrencyString(soldAmount);
        highBidAmount = isPercentage ? PercentageUtils.getPercentageString(soldAmount) : getCurrencyString(soldAmount);

        slideToBidView.setEnabled(false);
        slideToBidView.setActiveForeground(false);

        setWonMessagePopupText(amountToDisplay);

        int winMessage = mAuction.isBiddersChoiceEnabled() ? R.string.you_won_the_lots : R.string.you_won_the_lot;
        showInfoLabel(true,
                String.format(BrandingController.transformToHybridText(liveSalesActivity.getString(winMessage)), highBidAmount));
        setBidStatusCustomColor(LotColorState.WON);
        slideToBidView.invalidate();
        slideToBidView.dismissSlide();
        mLotsAdapter.refreshAll();
    }

    public void showMessage(final String text, int clearingTimeoutMS) {
        messagePopupView.showMessage(text, clearingTimeoutMS);
    }

    public void showWarning(final String text, long messageDelayMs, String reason, boolean isSellerOrAdmin) {
        messagePopupView.showWarning(text, messageDelayMs, reason, isSellerOrAdmin);
    }

    /**
     * String overload used by setIncrement, with the same currency formatting as the BigDecimal
     * version.
     */
    private String getCurrencyString(String textValue) {
        CurrencyValue currencyValue = new CurrencyValue(textValue, mAuction.getCurrencyCode());
        return CurrencyUtils.getValidatedSimpleCurrencyString(liveSalesActivity.getBaseContext(),
                currencyValue);
    }

    /**
     * Outside one brand rule, a spectator's visible text goes to the message popup and the slider
     * is left untouched. Otherwise running animations are cleared so each fade starts fresh:
     * showing swaps the slider for the label and reconnect container, and hiding brings the slider
     * back fading in from alpha 0.
     */
    public void showInfoLabel(final boolean visible, final String infoText) {
        if (visible && mIsSpectatorMode && !DefaultBuildRules.getInstance().isPhillipsBrand()) {
            messagePopupViewContainer = liveSalesActivity.findViewById(R.id.messagePopupViewLayout);
            messagePopupViewContainer.setVisibility(View.VISIBLE);
            showMessage(infoText);
            return;
        }

        slideToBidView.clearAnimation();
        if (mContainerReconnect != null) {
            mContainerReconnect.clearAnimation();
        }

        if (visible) {
            // Null text hides the label while the slider is still swapped out.
            mLblInfo.setVisibility(infoText == null ? View.GONE : View.VISIBLE);
            setInfoText(infoText);
            slideToBidView.setVisibility(View.GONE);

            if (mContainerReconnect != null) {
                mContainerReconnect.setVisibility(View.VISIBLE);
            }

            slideToBidView.animate().setDuration(600).alpha(0).start();
            if (mContainerReconnect != null) {
                mContainerReconnect.setAlpha(0);
                mContainerReconnect.animate().setDuration(600).alpha(1).start();
            }
        } else {
            mLblInfo.setVisibility(View.GONE);
            mLblInfo.setText("");

            // With bidders' choice, an asking price of zero means no lot is being asked yet. The
            // slider is kept INVISIBLE rather than GONE, so the layout does not shift. This reads
            // currentItemState without a null check, so hiding the label requires a current state.
            boolean isInvisible = (mAuction.isBiddersChoiceEnabled()
                    && liveSalesActivity.currentItemState.getAskingPrice(mAuction.isPercentageBidding()).compareTo(BigDecimal.ZERO) == 0);
            slideToBidView.setVisibility(isInvisible ? View.INVISIBLE : View.VISIBLE);

            if (mContainerReconnect != null) {
                mContainerReconnect.setVisibility(View.GONE);
                mContainerReconnect.animate().setDuration(600).alpha(0).start();
            }

            slideToBidView.setAlpha(0);
            slideToBidView.animate().setDuration(600).alpha(1).start();
        }
    }

    /**
     * Posts to the UI thread because the re-enable TimerTask runs on the timer's own thread.
     */
    private void enableBidding() {
        liveSalesActivity.runOnUiThread(this::reEnableBidding);
    }

    /**
     * Same premium-layout choice as showLotDetails, so both kinds of detail fragment share a
     * container.
     */
    private int getFragmentContainer() {
        return DefaultBuildRules.getInstance().hasPremiumLayout() ?
                R.id.containerLiveSaleItemReviewPremium :
                R.id.containerLiveSaleItemReview;
    }

    /**
     * The conditions are checked when the delay ends, not when it is scheduled; the row hides only
     * for a bidder who is then on room page 0.
     */
    private void hidePaddleDetails() {
        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (llPaddleView != null && !mIsSpectatorMode && mViewPager != null && mViewPager.getCurrentItem() == 0) {
                llPaddleView.setVisibility(View.GONE);
            }
        }, PADDLE_INFO_DETAILS_TIMEOUT);
    }

    public void dismissSlide() {
        slideToBidView.dismissSlide();
    }

    /**
     * Expects lot page 1 to be a LotQueryFragment; otherwise the cast fails.
     */
    public LotQueryFragment getAllLotsQueryFragment() {
        return (LotQueryFragment) mLotsAdapter.getLotFragment(1);
    }

    public IncrementState getIncrementState() {
        return mIncrementState;
    }

    public LiveSalesPagerAdapter getLiveSalesAdapter() {
        return mAdapter;
    }

    public LotItemReviewFragment getLotItemReviewFragment() {
        return mLotItemReviewFragment;
    }

    /**
     * Returns the room pager mViewPager and not mLotsViewPager.
     */
    public ViewPager2 getLotsViewPager() {
        return mViewPager;
    }

    public SlideActionView getSlideActionView() {
        return slideToBidView;
    }

    public void hideCurrentBidPopup() {
        messagePopupView.setVisibility(View.GONE);
    }

    public boolean isAllLotsVisible() {
        return mIsAllLotsVisible;
    }

    public boolean isHighestBidder() {
        return mIsHighestBidder;
    }

    public boolean isItemReviewVisible() {
        return mIsItemReviewVisible;
    }

    public boolean isLotListModeMenuEnabled() {
        return mIsLotListModeMenuEnabled;
    }

    /**
     * Rebinds the room pages; the userLoggedIn flag is not changed here and is set through
     * setUserLoggedIn.
     */
    public void onUserLoggedIn() {
        mAdapter.notifyDataSetChanged();
    }

    public void setIsHighestBidder(boolean isHighestBidder) {
        this.mIsHighestBidder = isHighestBidder;
    }

    public abstract void setMenuItemVisibility(Menu menu);

    public abstract void setMode(int mode);

    public void setSelectedLotCount(final int selectedLotCount) {
        this.selectedLotCount = selectedLotCount;
    }

    public final void setUserLoggedIn(final boolean userLoggedIn) {
        this.userLoggedIn = userLoggedIn;
    }

    /**
     * Called by init and by every method here that changes mIsAllLotsVisible.
     */
    public abstract void setupTabs();

    public void showError(final String text) {
        messagePopupView.showError(text);
    }

    public void showHalfIncrementButton(boolean visible) {
        mHalfIncrementButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showMessagePopupView() {
        messagePopupView.setVisibility(View.VISIBLE);
    }

    public void showNeutral(final String text) {
        messagePopupView.showNeutral(text);
    }

    /**
     * An empty Fragment subclass with no behaviour of its own.
     */
    public static class DummyFragment extends Fragment {

    }
}

/*
 * Runs the shared part of an auction catalog screen: it holds the auction passed in the launch
 * Intent, the lot the user last tapped, the search filter parameters and a jump-to-lot popup. Lot
 * taps open the item review screen, watch taps go to the LotController, and the watch result
 * events then update the matching row in the LotQueryFragment. Join-room events either launch the
 * live sales screen or pick an error dialog. submitBid sends a bid for the last selected lot.
 * mLastItemSelected and mLastItemSelectedPos are written by the click handlers and read later by
 * bidding and watch-status updates, and initJumpToLotPopup must run before showJumpToLopPopup can
 * show anything.
 */
package com.fentazo.auctions.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.NavUtils;
import androidx.viewpager2.widget.ViewPager2;

import com.fentazo.auctions.AuctionSelectionHost;
import com.fentazo.auctions.BidSelectionListener;
import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.adapter.LotQueryPagerAdapter;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.controller.BidController;
import com.fentazo.auctions.controller.LotController;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.event.WatchItemFailedEvent;
import com.fentazo.auctions.event.WatchItemSuccessEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.live.LiveSales;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.Fieldset;
import com.fentazo.auctions.ui.widget.JumpToLotPopup;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.AuctionLotSummaryEntryListDataHolder;
import com.fentazo.auctions.util.AuctionSummaryEntryDataHolder;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.JoinRoomDataHolder;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.Prefs;
import com.fentazo.auctions.util.SearchFilterParameters;
import com.fentazo.auctions.util.StaticNavigationHandler;
import com.fentazo.auctions.util.Utils;

import de.keyboardsurfer.android.widget.crouton.Configuration;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Subclasses supply the catalog menu items and the details-pane behaviour through the abstract
 * methods. Everything else here depends on the lot query fragment that the layout hosts under
 * fragmentLotQuery.
 */
public abstract class CatalogBaseActivity
        extends ItemReviewBaseActivity
        implements AuctionSelectionHost, BidSelectionListener {

    public static final String TAG = "CatalogBaseActivity";

    /**
     * Key for the auction parcelable in the launching Intent's extras. onCreate reads it.
     */
    public static final String ARG_AUCTION = TAG + ".auction";

    /**
     * Request codes that the three handle*Result methods pass to handleActivityIntentResult, so
     * that an override can tell which screen returned.
     */
    protected static final int ARG_LIVE_SALES = 111;
    protected static final int REQUEST_SEARCH_FILTERS = 300;

    public static final int ARG_ITEMREVIEW_REQUEST = 1222;

    public static final String EXTRA_FILTER_PARAMS = TAG + ".filterParams";
    /**
     * Keys used only by onSaveInstanceState and onRestoreInstanceState to carry the selection and
     * filter state across recreation.
     */
    private static final String EXTRA_LAST_LOT_ITEM_SELECTED_POS = TAG + ".lastLotItemPos";
    private static final String EXTRA_LAST_LOT_ITEM_SELECTED = TAG + ".lastLotItem";
    private static final String EXTRA_JUMPTOLOT = TAG + ".jumpToLotUrl";

    private static final int FRAGMENT_LOT_DETAILS_REF = R.id.fragmentDetails;

    /**
     * -1 means no lot has been selected yet, and restoring uses the same default.
     */
    protected int mLastItemSelectedPos = -1;
    protected AuctionLotSummaryEntry mLastItemSelected;
    /**
     * Set only by onPlaceBidItemClick and returned by getAuctionLotSummaryEntry, so it can differ
     * from mLastItemSelected after a later lot or watch tap.
     */
    protected AuctionLotSummaryEntry mPlaceBidItemSelected;

    protected AuctionSummaryEntry mAuction;

    private String mJumpToLotRequestUrl;
    private SearchFilterParameters mSearchFilterParams;

    /**
     * Built lazily by showJumpToLopPopup and set back to null by hideJumpToLopPopup, so each show
     * after a hide builds a new Crouton.
     */
    private Crouton mCrouton;
    protected JumpToLotPopup jumpToLotPopup;

    /**
     * Launchers are created during field initialisation, before onCreate, because the Activity
     * Result API needs registration before the activity is started.
     */
    private final ActivityResultLauncher<Intent> searchFiltersLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultDispatcher(this, 0));

    private final ActivityResultLauncher<Intent> itemReviewLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultDispatcher(this, 1));

    private final ActivityResultLauncher<Intent> liveSalesLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultDispatcher(this, 2));

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Missing keys fall back to -1 (no selection) and null.
        this.mLastItemSelectedPos =
                savedInstanceState.getInt(EXTRA_LAST_LOT_ITEM_SELECTED_POS, -1);
        this.mLastItemSelected =
                savedInstanceState.getParcelable(EXTRA_LAST_LOT_ITEM_SELECTED);

        // onRestoreInstanceState runs after onCreate, so this saved copy replaces the fresh
        // parameters that onCreate seeded with the auction currency.
        this.mSearchFilterParams =
                savedInstanceState.getParcelable(EXTRA_FILTER_PARAMS);
        this.mJumpToLotRequestUrl =
                savedInstanceState.getString(EXTRA_JUMPTOLOT, "");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(EXTRA_LAST_LOT_ITEM_SELECTED_POS, this.mLastItemSelectedPos);
        outState.putParcelable(EXTRA_LAST_LOT_ITEM_SELECTED, this.mLastItemSelected);
        outState.putParcelable(EXTRA_FILTER_PARAMS, this.mSearchFilterParams);
        outState.putString(EXTRA_JUMPTOLOT, this.mJumpToLotRequestUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // With no extras, mAuction stays null, and the filters then carry no currency.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.mAuction = bundle.getParcelable(ARG_AUCTION);
        }

        // A new parameter set on each creation, replaced later if there is saved state to restore.
        this.mSearchFilterParams = new SearchFilterParameters();
        if (mAuction != null) {
            mSearchFilterParams.setCurrency(mAuction.getCurrencyCode());
        }
    }

    public List<Fieldset> getFieldsets() {
        Fieldset[] fieldsets = DefaultBuildRules.getInstance().getLotQueryFieldsets();
        // Returns null, not an empty list, when the build rules give no fieldsets. Arrays.asList
        // gives a fixed-size view, so add and remove on the result throw.
        return fieldsets != null ? Arrays.asList(fieldsets) : null;
    }

    @Override
    public LotItemReviewFragment getLotItemReviewFragment() {
        // Null when the layout has no fragment under fragmentDetails.
        return (LotItemReviewFragment) getSupportFragmentManager()
                .findFragmentById(FRAGMENT_LOT_DETAILS_REF);
    }

    /**
     * Every launcher result reaches this method, so any result Intent that carries the filters key
     * replaces the current filter parameters with its value, and then onSearchFiltersApplied runs.
     * This happens whichever screen returned and whatever the result code was. If that key is
     * absent, the current filter parameters are kept.
     */
    @Override
    public void handleActivityIntentResult(int requestId,
                                           int resultCode,
                                           Intent data) {
        // The superclass handles the result first, and only then may the filter parameters change.
        super.handleActivityIntentResult(requestId, resultCode, data);

        if (data != null && data.hasExtra(SearchFiltersActivity.filterParamsKey)) {
            this.mSearchFilterParams =
                    data.getParcelableExtra(SearchFiltersActivity.filterParamsKey);
            onSearchFiltersApplied(mSearchFilterParams);
        }
    }

    /**
     * Does nothing by default. Subclasses override it to react to the new filters.
     */
    public void onSearchFiltersApplied(SearchFilterParameters filters) { }

    /**
     * Final, so subclasses change the menu only through createCatalogOptionsMenu. If that returns
     * false, the refresh item is left alone and no menu is reported.
     */
    @Override
    public final boolean createOptionsMenu(Menu menu) {
        if (!createCatalogOptionsMenu(menu)) {
            return false;
        }

        MenuItem refresh = menu.findItem(R.id.menu_refresh);
        if (refresh != null) {
            refresh.setVisible(true);
        }

        return true;
    }

    public abstract boolean createCatalogOptionsMenu(Menu menu);

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes an open details pane through the back dispatcher. It defers to
        // the superclass when the drawer indicator is enabled, and otherwise navigates up. Every
        // branch except the drawer case returns true without reaching the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (isDetailsPaneVisible()) {
                    getOnBackPressedDispatcher().onBackPressed();
                } else if (isActionBarDrawerIndicatorEnabled()) {
                    return super.onOptionsItemSelected(item);
                } else {
                    navigateUp();
                }

                return true;

            // The filters and refresh cases break, so they still reach super.onOptionsItemSelected
            // at the end.
            case R.id.menu_filters:
                onClickMenuFilters();
                break;

            case R.id.menu_refresh:
                // The refresh analytics event is tracked even when there is no query fragment to
                // refresh.
                LotQueryFragment f = getLotQueryFragment();
                if (f != null) {
                    f.refresh();
                }
                AnalyticsUtils.getInstance().trackEvent("UI",
                        "ActionBar",
                        "Refresh",
                        null);
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void onClickMenuFilters() {
        // When the build rules show the filter menu as a dialog, nothing happens here. Without a
        // query fragment the method also returns, because the sort value is read from that
        // fragment.
        if (!DefaultBuildRules.getInstance().isFilterMenuAsDialog()) {
            LotQueryFragment fragment = getLotQueryFragment();
            if (fragment == null) {
                return;
            }

            Intent i = new Intent(this, SearchFiltersActivity.class);
            // Stacks-brand builds use the two-argument mapping, which also looks at the sort
            // direction. Other builds use the one-argument mapping.
            mSearchFilterParams.setSortBy(DefaultBuildRules.getInstance().isStacksBrand() ?
                    mapToSortBy(fragment.getOrderByValue(), fragment.getOrderValue()) :
                    mapToSortBy(fragment.getOrderByValue()));

            if (mAuction != null) {
                mSearchFilterParams.setAuctionID(mAuction.getId());
                mSearchFilterParams.setIsTimedAuction(mAuction.isTimedAuction());
                // True only for a timed-then-live auction whose live part has not started yet.
                mSearchFilterParams.setIsTimedInTTLAuction(
                        mAuction.isTimedThenLiveAuction() && !mAuction.isStartedLive());
            }
            // The same parameter object goes out in the extras. A returned copy under the same key
            // later replaces it in handleActivityIntentResult.
            i.putExtra(SearchFiltersActivity.filterParamsKey, mSearchFilterParams);
            searchFiltersLauncher.launch(i);
        }
    }

    public void navigateUp() {
        // Null when the manifest declares no parent activity, which leads to the exception below
        // instead of a silent no-op.
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        if (upIntent == null) {
            throw new IllegalArgumentException("Activity " +
                    getClass().getSimpleName() +
                    " does not have a parent activity name specified." +
                    " (Did you forget to add the android.support.PARENT_ACTIVITY" +
                    " <meta-data>  element in your manifest?)");
        }

        navigateUpTo(upIntent);
    }

    public final void joinNowIfPossible() {
        // Passes this activity and the auction from the launch Intent to the auction controller
        // supplied by the base class.
        getAuctionController().joinAuction(this, this.mAuction);
    }

    @Override
    public void onBackButtonPressed() {
        // The popup is hidden before any other back handling, so it never stays on screen over the
        // previous state.
        hideJumpToLopPopup();

        if (isDetailsPaneVisible()) {
            hideDetailsPane();
        } else {
            super.onBackButtonPressed();
        }
    }

    @Override
    public void onLotItemClick(int lotPosition, AuctionLotSummaryEntry object) {
        // Both early returns leave the stored selection unchanged, so a disabled review or a null
        // lot does not overwrite it.
        if (!DefaultBuildRules.getInstance().isLotItemReviewEnabled()) {
            return;
        }

        if (object == null) {
            return;
        }

        mLastItemSelectedPos = lotPosition;
        mLastItemSelected = object;

        LotQueryFragment fragment = getLotQueryFragment();

        boolean isSwipable = DefaultBuildRules.getInstance().isFeatureLotDetailsSwipeable();
        // When swipeable lot details are on and this is the results screen, the fragment is taken
        // from the pager's current page, e.g. currentItem 1 gives fragments.get(1). Any other page
        // index keeps the fragment found in the layout.
        if (isSwipable && this instanceof CatalogResultsActivity) {
            CatalogResultsActivity result = (CatalogResultsActivity) this;
            LotQueryPagerAdapter pagerAdapter = result.pagerAdapter;
            ViewPager2 viewPager = result.viewPager;

            if (pagerAdapter != null && viewPager != null) {
                int currentItem = viewPager.getCurrentItem();
                ArrayList fragments = pagerAdapter.fragments;
                if (currentItem == 0) {
                    fragment = (LotQueryFragment) fragments.get(0);
                } else if (currentItem == 1) {
                    fragment = (LotQueryFragment) fragments.get(1);
                }
            }
        }

        boolean isLiveSale = false;
        // A fragment mode of 8 sets the flag passed as EXTRA_FLAG. With no fragment the flag stays
        // false.
        if (fragment != null && fragment.getMode() == 8) {
            isLiveSale = true;
        }

        Intent intent = new Intent(this, ItemReviewSinglePaneActivity.class);

        intent.putExtra(ItemReviewBaseActivity.ARG_ITEM_TYPE,
                ItemReviewBaseActivity.ARG_ITEM_TYPE_LOT);
        intent.putExtra(LotItemReviewFragment.ARG_LOT, object);
        intent.putExtra(LotItemReviewFragment.ARG_POSITION, lotPosition);
        intent.putExtra(LotItemReviewFragment.EXTRA_FLAG, isLiveSale);

        // The lot list goes to the review screen through a static holder, not the Intent. It is
        // set only when swiping is enabled and a fragment was found.
        if (isSwipable) {
            if (fragment != null) {
                AuctionLotSummaryEntryListDataHolder.setData(fragment.getLots());
            }
        }
        itemReviewLauncher.launch(intent);
    }

    @Override
    public void onPlaceBidItemClick(int position, AuctionLotSummaryEntry lot) {
        // Records the lot both as the place-bid lot and as the last selection, so
        // getAuctionLotSummaryEntry and submitBid use it, then calls placeBidClick with all four
        // flags false.
        mPlaceBidItemSelected = lot;

        mLastItemSelectedPos = position;
        mLastItemSelected = lot;

        placeBidClick(lot, false, false, false, false);
    }

    @Override
    public void onWatchLotItemClick(int lotPosition,
                                    AuctionLotSummaryEntry object) {
        AuthController authController = AuthController.getInstance();
        // Only registered users toggle the watch state. Others get a login dialog, and their
        // selection fields are not touched.
        if (authController.isRegistered()) {
            mLastItemSelectedPos = lotPosition;
            mLastItemSelected = object;

            BaseApplication app = (BaseApplication) getApplication();
            LotController controller = app.getLotController();
            // Reads the watch flag of the lot just stored: a watched lot is unwatched, any other
            // lot is watched.
            if (!mLastItemSelected.isWatched()) {
                controller.watchLot(lotPosition, object);
            } else {
                controller.unwatchLot(lotPosition, object);
            }
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.error_title_unknown)
                    .setMessage(R.string.dialog_login_required_to_watch)
                    .setPositiveButton(R.string.btnLogin, (dialog, which) -> {
                        StaticNavigationHandler.showLoginScreen(CatalogBaseActivity.this);
                    })
                    .setNeutralButton(R.string.btnCancel, null)
                    .show();
        }
    }

    @Override
    public abstract void onWatchLot(AuctionLotSummaryEntry lot, boolean watch);

    @Override
    public void onLotWatchStatusChanged(MenuItem item, boolean newIsWatched) {
        super.onLotWatchStatusChanged(item, newIsWatched);

        // Applies the new state to the lot and position recorded by the last click handler.
        updateLotWatchStatus(newIsWatched, mLastItemSelected, mLastItemSelectedPos);
    }

    @Override
    public AuctionSummaryEntry getAuction() {
        return this.mAuction;
    }

    @Override
    public AuctionLotSummaryEntry getAuctionLotSummaryEntry() {
        // Returns the place-bid lot, not the last selected lot.
        return this.mPlaceBidItemSelected;
    }

    public int getDetailsFragmentViewId() {
        return FRAGMENT_LOT_DETAILS_REF;
    }

    public abstract void showDetailsPane();

    public abstract void hideDetailsPane();

    public abstract boolean isDetailsPaneVisible();

    public abstract boolean isMultiPane();

    @Override
    public void showDeclinedRegistrationDialog() {
        new AlertDialog.Builder(this)
                .setTitle(Utils.getStringFromHtml(getResources()
                        .getString(R.string.registration_declined_title)))
                .setMessage(getString(R.string.registration_declined_dialog_message,
                        getString(R.string.app_name)))
                .setNeutralButton(R.string.btnOK, null)
                .show();
    }

    public void onEventMainThread(WatchItemSuccessEvent event) {
        LogUtil.LOGD(TAG, "(%s) WatchItemSuccessResponse", event.lotId);
        // Applies event.watched to the lot the event carries.
        updateLotWatchStatus(event.watched, event.lot, event.position);
    }

    public void onEventMainThread(WatchItemFailedEvent event) {
        LogUtil.LOGD(TAG, "(%s) WatchItemErrorResponse", event.lotId);
        // Applies the negation of event.watched to the lot the event carries.
        updateLotWatchStatus(!event.watched, event.lot, event.position);
    }

    public void updateLotWatchStatus(boolean watchStatus,
                                     AuctionLotSummaryEntry lot,
                                     int position) {
        LotQueryFragment fragment = getLotQueryFragment();

        // The flag is set on the lot object itself. The row is redrawn only when the adapter finds
        // the lot (index not -1), and nothing changes when either the fragment or the lot is null.
        if (fragment != null && lot != null) {
            lot.setItemIsWatched(watchStatus);
            int idx = fragment.getOriginalIndexOfWatchedLotFromAdapter(lot);
            if (idx != -1) {
                fragment.updateItem(idx, lot);
            }
        }
    }

    /**
     * Two-argument mapping used for stacks-brand builds. For example, "current_price+lot_number"
     * with direction "desc+asc" returns 12 and with any other direction returns 11, but only when
     * current-price sorting is enabled. With it disabled, the value falls through to the final 0.
     * Unknown or null values also give 0.
     */
    private int mapToSortBy(String value, String orderBy) {
        if (Utils.equals(value, "current_price+lot_number")) {
            if (DefaultBuildRules.getInstance().isSortByCurrentPriceEnabled()) {
                if (Utils.equals(orderBy, "desc+asc")) {
                    return 12;
                } else {
                    return 11;
                }
            }
        } else if (Utils.equals(value, "lot_number")) {
            return 0;
        } else if (Utils.equals(value, "artist_name+lot_number")) {
            return 1;
        } else if (Utils.equals(value, "estimate_low")) {
            return 2;
        } else if (Utils.equals(value, "estimate_high")) {
            return 3;
        } else if (Utils.equals(value, "is_active+extended_end_time+lot_number")) {
            return 4;
        } else if (Utils.equals(value, "preferred_order+lot_number")) {
            if (DefaultBuildRules.getInstance().isNumismaticSortEnabled()) {
                return 10;
            } else {
                return 0;
            }
        }

        return 0;
    }

    /**
     * Single-argument mapping. "vintage" and "current_bid+lot_number" also check the fragment's
     * order value: "asc" gives 5 or 8, and anything else gives 6 or 9.
     * "preferred_order+lot_number" gives 10 only when numismatic sort is enabled, and otherwise 0
     * like any unmatched value.
     */
    private int mapToSortBy(String value) {
        LotQueryFragment fragment = getLotQueryFragment();

        if (Utils.equals(value, "lot_number")) {
            return 0;
        } else if (Utils.equals(value, "artist_name+lot_number")) {
            return 1;
        } else if (Utils.equals(value, "estimate_low")) {
            return 2;
        } else if (Utils.equals(value, "estimate_high")) {
            return 3;
        } else if (Utils.equals(value, "is_active+extended_end_time+lot_number")) {
            return 4;
        } else if (Utils.equals(value, "vintage")) {
            if (Utils.equals(fragment.getOrderValue(), "asc")) {
                return 5;
            }
            return 6;
        } else if (Utils.equals(value, "created")) {
            return 7;
        } else if (Utils.equals(value, "current_bid+lot_number")) {
            if (Utils.equals(fragment.getOrderValue(), "asc")) {
                return 8;
            }
            return 9;
        } else if (Utils.equals(value, "preferred_order+lot_number")) {
            if (DefaultBuildRules.getInstance().isNumismaticSortEnabled()) {
                return 10;
            } else {
                return 0;
            }
        }

        return 0;
    }

    private void showRegisterToBidDialog() {
        // The register button goes through the static helper to startRegistration.
        new AlertDialog.Builder(this)
                .setTitle(R.string.error_title_unknown)
                .setMessage(R.string.dialog_not_registered)
                .setPositiveButton(R.string.btn_register_to_bid,
                        (dialog, which) -> CatalogBaseActivity.onRegisterToBidDialogClick(this, dialog, which))
                .setNeutralButton(R.string.btnCancel, null)
                .show();
    }

    /**
     * ------------------------------------
     * JUMP TO LOT OVERLAY
     * ------------------------------------
     */
    public void showLotsOverlay() {
        // The overlay is shown at most once per stored preferences: the flag is written right
        // after the overlay starts. With jump-to-lot disabled, nothing is read or written.
        if (!DefaultBuildRules.getInstance().isJumpToLotEnabled()) {
            return;
        }

        SharedPreferences prefs = Prefs.get(this);
        String PREF_OVERLAY_HAS_SHOWN_AUCTION_LOTS =
                "pref_overlay_has_shown_auction_lots_jump_to_lot";

        // Despite its name, showDetails is true when the overlay has already been shown.
        // editor.apply writes asynchronously.
        boolean showDetails = prefs.getBoolean(PREF_OVERLAY_HAS_SHOWN_AUCTION_LOTS, false);
        if (!showDetails) {
            Intent intent = new Intent(this, OverlayActivity.class);
            startActivity(intent);

            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(PREF_OVERLAY_HAS_SHOWN_AUCTION_LOTS, true);
            editor.apply();
        }
    }

    public void showJumpToLotOverlayIfNeeded() {
        // Only builds the popup. Showing it happens later, through showJumpToLopPopup or
        // updateJumpToLotPopupText.
        if (DefaultBuildRules.getInstance().isJumpToLotEnabled()) {
            initJumpToLotPopup();
        }
    }

    public void initJumpToLotPopup() {
        // Each call replaces the popup view, and its click listener jumps to the lot number the
        // popup currently holds.
        jumpToLotPopup = new JumpToLotPopup(this);
        jumpToLotPopup.setOnClickListener(v -> CatalogBaseActivity.onJumpToLotClick(this, v)
        );
    }

    public void showJumpToLopPopup() {
        LotQueryFragment fragment = getLotQueryFragment();
        // A missing fragment does not block showing. Only a fragment that declines the popup, or a
        // popup that has not been built, stops it.
        if (fragment != null && !fragment.shouldShowJumpToLotPopup()) {
            return;
        }
        if (jumpToLotPopup == null) {
            return;
        }

        // The Crouton is built once with a duration of -1 inside croutonContainer, then reused for
        // each later show until hideJumpToLopPopup clears it.
        if (mCrouton == null) {
            Configuration.Builder builder = new Configuration.Builder();
            builder.setDuration(-1);
            Configuration configuration =
                    builder.build();
            Crouton crouton = Crouton.make(this,
                    jumpToLotPopup,
                    (ViewGroup) findViewById(R.id.croutonContainer));
            crouton.setConfiguration(configuration);
            mCrouton = crouton;
        }
        mCrouton.show();
    }

    public void hideJumpToLopPopup() {
        // When there is no stored Crouton, all Croutons queued for this activity are cleared
        // instead.
        if (mCrouton != null) {
            mCrouton.hide();
            mCrouton = null;
        } else {
            Crouton.clearCroutonsForActivity(this);
        }
    }

    public void updateJumpToLotPopupText(String text) {
        LotQueryFragment fragment = getLotQueryFragment();
        // No update when the fragment declines the popup or the list is filtered.
        if (fragment != null && (!fragment.shouldShowJumpToLotPopup()
                || fragment.isFiltered())) {
            return;
        }

        if (jumpToLotPopup != null) {
            try {
                // Integer.valueOf only checks that the text is numeric; its value is discarded.
                // "12" is parsed and shown. An empty string shows the generic text with no arrow.
                // "12a", or a number beyond the int range, hides the popup.
                Integer.valueOf(text);
                jumpToLotPopup.parseText(text);
                showJumpToLopPopup();
            } catch (final NumberFormatException nfe) {
                if (TextUtils.isEmpty(text)) {
                    final String htmlText = CatalogBaseActivity.this
                            .getString(R.string.jump_to_lot_without_number);
                    jumpToLotPopup.setText(BrandingController.transformToHybridText(htmlText));
                    jumpToLotPopup.setArrowVisible(false);
                    showJumpToLopPopup();
                } else {
                    hideJumpToLopPopup();
                }
            }
        }
    }

    /**
     * Null when no fragment is attached under fragmentLotQuery.
     */
    public LotQueryFragment getLotQueryFragment() {
        return (LotQueryFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragmentLotQuery);
    }

    public JumpToLotPopup getJumpToLotPopup() {
        return jumpToLotPopup;
    }

    @CallSuper
    public void onEventMainThread(LiveSales.JoinRoomResponseEvent event) {
        Intent intent = new Intent(this, LiveSalesActivity.class);

        // The response and auction reach LiveSalesActivity through static holders set before
        // launch, not through Intent extras.
        JoinRoomDataHolder.setData(event.getJoinRoomResponse());
        AuctionSummaryEntryDataHolder.setData(event.getAuction());
        liveSalesLauncher.launch(intent);
    }

    @CallSuper
    public void onEventMainThread(LiveSales.JoinRoomErrorEvent event) {
        // AuctionLotsActivity ignores join errors here. Subclasses that override must call super,
        // per CallSuper.
        if (this instanceof AuctionLotsActivity) {
            return;
        }

        UserController userController = getUserController();

        // For users registered for this auction, the pending registration state picks a dialog.
        // Declined and pending states get their own dialogs, and any other state shows the
        // exception as an error crouton.
        if (userController.isRegisteredForAuction(mAuction.getId())) {
            switch (userController.getRegistration(mAuction.getId())
                    .getPendingRegistrationState()) {
                case DECLINED:
                    showDeclinedRegistrationDialog();
                    break;

                case PENDING:
                    StaticNavigationHandler.showPendingRegistrationDialog(this);
                    break;

                default:
                    ClientErrorWrapper
                            .showErrorCrouton(this,
                                    event.getException());
                    break;
            }
        } else {
            handleNotRegisteredError(event);
        }
    }

    private void handleNotRegisteredError(LiveSales.JoinRoomErrorEvent event) {
        String errorClass = event.getErrorClass();

        // Known error classes get specific dialogs. An unknown class, a null class or an empty
        // class shows the generic error crouton.
        if (!TextUtils.isEmpty(errorClass)) {
            switch (errorClass) {
                case "INVALID-ACCESS-TOKEN-ERROR":
                    showLoginRequiredDialog();
                    break;

                case "REGISTRATION-NOT-FOUND":
                    showRegisterToBidDialog();
                    break;

                default:
                    ClientErrorWrapper.showErrorCrouton(this, event.getException());
            }
        } else {
            ClientErrorWrapper.showErrorCrouton(this, event.getException());
        }
    }

    public void submitBid(String bidValue, String groupId) {
        // The max bid uses the percentage-bidding flag of mAuction. A null groupId leaves the
        // group unset on the entry.
        BidEntry entry = new BidEntry();

        entry.setMaxBid(mAuction.isPercentageBidding(), bidValue);
        if (groupId != null) {
            entry.setGroupId(groupId);
        }

        BidController bidController = getBidController();
        // The bid goes to the last selected lot's own auction id. Nothing is sent when no lot is
        // selected, and the entry is attached to the lot after submission.
        if (mLastItemSelected != null) {
            bidController.submitBid(
                    mLastItemSelected.getAuction().getId(),
                    mLastItemSelected.getId(),
                    entry);

            mLastItemSelected.setBidEntry(entry);
        }
    }

    /**
     * The static helpers take the activity explicitly and forward to private instance methods, so
     * the lambdas and callbacks reach private members through them.
     */
    public static void onRegisterToBidDialogClick(CatalogBaseActivity activity, DialogInterface dialog, int which) {
        activity.startRegistration(dialog, which);
    }

    public static void onLiveSalesResult(CatalogBaseActivity activity, ActivityResult result) {
        activity.handleLiveSalesResult(result);
    }

    public static void onJumpToLotClick(CatalogBaseActivity activity, View v) {
        activity.jumpToLot(v);
    }

    public static void onSearchFiltersResult(CatalogBaseActivity activity, ActivityResult result) {
        activity.handleSearchFiltersResult(result);
    }

    public static void onItemReviewResult(CatalogBaseActivity activity, ActivityResult result) {
        activity.handleItemReviewResult(result);
    }

    private void startRegistration(DialogInterface dialog, int which) {
        // With a configured registration URL, the registration_url string is formatted with that
        // URL and the auction id, then opened externally. Otherwise the in-app registration screen
        // starts, with the auction in a static holder and registrationType 1.
        String url = DefaultBuildRules.getInstance().getFeatureAuctionRegistrationUrl();
        if (!TextUtils.isEmpty(url)) {
            Intent urlIntent = new Intent(Intent.ACTION_VIEW);
            url = String.format(getString(R.string.registration_url), url, mAuction.getId());
            urlIntent.setData(Uri.parse(url));
            startActivity(urlIntent);
        } else {
            Intent intent = new Intent(this, BidderRegistrationActivity.class);
            AuctionSummaryEntryDataHolder.setData(mAuction);
            intent.putExtra("registrationType", 1);
            startActivity(intent);
        }
    }

    private void handleSearchFiltersResult(ActivityResult result) {
        // Each result handler sends its result into handleActivityIntentResult with its own
        // request code, e.g. item review results arrive as 1222.
        handleActivityIntentResult(REQUEST_SEARCH_FILTERS, result.getResultCode(), result.getData());
    }

    private void handleItemReviewResult(ActivityResult result) {
        handleActivityIntentResult(ARG_ITEMREVIEW_REQUEST, result.getResultCode(), result.getData());
    }

    private void handleLiveSalesResult(ActivityResult result) {
        handleActivityIntentResult(ARG_LIVE_SALES, result.getResultCode(), result.getData());
    }

    private void jumpToLot(View v) {
        // Jumps the query fragment to the lot number held by the popup, within the current
        // auction.
        getLotQueryFragment().jumpToLot(jumpToLotPopup.getLotNumber(), mAuction);
    }

}

/*
 * Runs the screen that lists one auction's lots. It reads the auction and an optional push
 * notification from the launching intent, then builds a phone presenter that owns the panes,
 * menus, search and time-left views; most UI calls are forwarded to it. The inherited
 * last-selected lot and its list position are the shared state here. Item review, registration and
 * login results update them, as do bus events for lot queries, lot details, bid submits and
 * profile refreshes, and the user's bids are then merged back into the lot. Search filters become
 * a lot-query URL handed to the lot query fragment. onStart registers a push broadcast receiver
 * and starts the countdown, and onStop undoes both, so the two must stay paired.
 */
package com.fentazo.auctions.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.fentazo.auctions.AuctionInfoCallbacks;
import com.fentazo.auctions.BackButtonListener;
import com.fentazo.auctions.CloseDialogClickListener;
import com.fentazo.auctions.CommentMode;
import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.ShippingOptionClickListener;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.controller.ConnectivityReceiver;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.databinding.ActivityLotsBinding;
import com.fentazo.auctions.event.AuctionResponseEvent;
import com.fentazo.auctions.event.BidSubmitErrorEvent;
import com.fentazo.auctions.event.BidSubmitResponseEvent;
import com.fentazo.auctions.event.LotDetailsResponseEvent;
import com.fentazo.auctions.event.LotQueryResponseEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.BooleanQueryValue;
import com.fentazo.auctions.svc.OrderByField;
import com.fentazo.auctions.svc.OrderValue;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.api.live.LiveSales;
import com.fentazo.auctions.svc.err.AuctionRegistrationRequiredException;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.PushNotification;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.svc.node.TimedAuctionBidEntry;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.AuctionLotsActivityBasePresenter;
import com.fentazo.auctions.util.AuctionLotsActivityPhonePresenter;
import com.fentazo.auctions.util.AuctionSummaryEntryDataHolder;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.MenuDrawerActivity;
import com.fentazo.auctions.util.SearchFilterParameters;
import com.fentazo.auctions.util.ShareUtils;
import com.fentazo.auctions.util.StaticNavigationHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Several callbacks are left empty here (onLotsEmpty, finishGroupSelection, selectGroup,
 * onWatchLot), so the base class or the presenter does that work or it is not needed on this
 * screen.
 */
public class AuctionLotsActivity extends CatalogBaseActivity implements BackButtonListener, AuctionInfoCallbacks,
        CommentMode, ShippingOptionClickListener {

    public static final int DEFAULT_STATE = 0;
    /**
     * Holds the amount last passed to placeBid. The BidSubmitResponseEvent handler copies it onto
     * the selected lot, so it must be set before submitBid runs.
     */
    public String bidAmount;
    /**
     * Created in initFromIntent only when the intent carries an auction and stays null otherwise,
     * which is why most callers check it first.
     */
    public AuctionLotsActivityPhonePresenter presenter;
    public SearchFilterParameters filterParameters;
    /**
     * Only one timer is kept. startCountdown and the not-yet-started branch of updateAuctionTimer
     * cancel the old one before replacing it, and onStop cancels it.
     */
    public CountDownTimer countDownTimer;
    /**
     * Comes from the "modePastAuctionKey" intent extra and defaults to false when the extra is
     * absent.
     */
    public boolean pastAuctionMode;
    /**
     * Captured in createCatalogOptionsMenu so the jump-to-lot item can later expand the search
     * action view.
     */
    public Menu optionsMenu;
    /**
     * Restored from the saved-state bundle under LotQueryFragment.ARG_MODE, which
     * onSaveInstanceState writes. It is -1 when there is no saved state and is only assigned when
     * an auction is present.
     */
    public int mode;

    /**
     * Read from the intent and consumed by the first LotQueryResponseEvent that has lots, then
     * cleared, so it opens at most one lot.
     */
    public PushNotification pendingNotification;

    /**
     * The Activity Result API requires launchers to be registered before the activity starts,
     * hence field initializers. Each one routes its result into handleActivityIntentResult under a
     * fixed code: item review 1222, registration 100, auth 123.
     */
    public final ActivityResultLauncher<Intent> itemReviewLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                handleItemReviewResult(result);
            });

    public final ActivityResultLauncher<Intent> registrationLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                handleRegistrationResult(result);
            });

    public final ActivityResultLauncher<Intent> authLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                handleAuthResult(result);
            });

    /**
     * Registered in onStart and unregistered in onStop, so it only receives push broadcasts while
     * the screen is visible.
     */
    public final ConnectivityReceiver notificationReceiver = new ConnectivityReceiver(1, this);

    /**
     * This and the next two adapters turn an ActivityResult back into the request-code form that
     * handleActivityIntentResult switches on.
     */
    private void handleItemReviewResult(ActivityResult result) {
        handleActivityIntentResult(1222, result.getResultCode(), result.getData());
    }

    private void handleRegistrationResult(ActivityResult result) {
        handleActivityIntentResult(100, result.getResultCode(), result.getData());
    }

    private void handleAuthResult(ActivityResult result) {
        handleActivityIntentResult(123, result.getResultCode(), result.getData());
    }

    /**
     * Inflates the lots layout through data binding with attachToParent true, so the root is
     * already inside parent when this returns. It binds the branding color and icon managers taken
     * from the application singleton.
     */
    @Override
    public boolean useDataBinding(ViewGroup parent) {
        ActivityLotsBinding viewDataBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_lots,
                parent, true, null);
        viewDataBinding
                .setColorManager(BaseApplication.getAppInstance().getBrandingController().getColorManager());
        viewDataBinding
                .setIconManager(BaseApplication.getAppInstance().getBrandingController().getIconManager());

        return true;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_lots;
    }

    /**
     * The parameter is the saved-instance bundle from onCreate and only supplies the restored
     * mode. The auction, notification and past-auction flag come from getIntent() instead. Without
     * an auction no presenter is built, and mode keeps its default of 0.
     */
    public void initFromIntent(Bundle extras) {
        Bundle args = getIntent().getExtras();
        if (args != null) {
            pendingNotification = args.getParcelable(PushNotification.ARG_NOTIFICATION);
            mAuction = args.getParcelable(ARG_AUCTION);
            pastAuctionMode = args.getBoolean("modePastAuctionKey", false);
            if (mAuction != null) {
                // Under this brand check the title is the auction title itself; otherwise the lot
                // count is formatted into the activity_lots_title string.
                if (DefaultBuildRules.getInstance().isPhillipsBrand()) {
                    setTitle(BrandingController.transformToHybridText(String.format("%s", "" + mAuction.getTitle())));
                } else {
                    setTitle(BrandingController.transformToHybridText(String.format(getString(R.string.activity_lots_title), mAuction.getLotCount())));
                }
            }
        }

        if (mAuction != null) {
            presenter = AuctionLotsActivityPhonePresenter.instantiate(this, mAuction);
            // Mode is -1 on a fresh start, when no saved bundle exists; after recreation it is the
            // value saved by onSaveInstanceState.
            if (extras != null) {
                mode = extras.getInt(LotQueryFragment.ARG_MODE, -1);
            } else {
                mode = -1;
            }
        }

        // The share views are optional in the layout. Each lookup is null-checked, and the buttons
        // that exist are all routed to this activity's onClick.
        View lblShare = findViewById(R.id.lblShare);
        if (lblShare != null) {
            lblShare.setVisibility(View.GONE);
        }
        // Looked up by name through getIdentifier, which returns 0 when no such id exists. The
        // null check then covers the missing view.
        View sepShareActionsTop = findViewById(getResources()
                .getIdentifier("sepShareActionsTop", "id", getPackageName()));
        if (sepShareActionsTop != null) {
            sepShareActionsTop.setVisibility(View.VISIBLE);
        }
        View btnShare = findViewById(R.id.btnShare);
        if (btnShare != null) {
            btnShare.setOnClickListener(this);
        }
        View btnShareViaEmail = findViewById(R.id.btnShareViaEmail);
        if (btnShareViaEmail != null) {
            btnShareViaEmail.setOnClickListener(this);
        }

        View btnShareViaFacebook = findViewById(R.id.btnShareViaFacebook);
        if (btnShareViaFacebook != null) {
            btnShareViaFacebook.setOnClickListener(this);
        }

        View btnShareViaGooglePlus = findViewById(R.id.btnShareViaGooglePlus);
        if (btnShareViaGooglePlus != null) {
            btnShareViaGooglePlus.setOnClickListener(this);
        }

        View btnShareViaTwitter = findViewById(R.id.btnShareViaTwitter);
        if (btnShareViaTwitter != null) {
            btnShareViaTwitter.setOnClickListener(this);
        }

    }

    /**
     * Read from a boolean resource, so the answer follows the resource qualifiers of the current
     * configuration.
     */
    @Override
    public boolean isMultiPane() {
        return getResources().getBoolean(R.bool.auction_lots_details_multi_pane);
    }

    /**
     * The menu drawer is disabled only when an action bar exists. The share bar and jump-to-lot
     * overlay are handled only when initFromIntent produced a presenter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            setMenuDrawerEnabled(false);
        }

        initFromIntent(savedInstanceState);

        if (presenter != null) {
            presenter.hideShareActionBarIfNeeded();
            showJumpToLotOverlayIfNeeded();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Up navigation goes through the back dispatcher, so it behaves exactly like back, including
     * any registered back callbacks.
     */
    @Override
    public void navigateUp() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * With the alternate-login flag on and no registered user, the login library's screen is
     * started with plain startActivity and no result comes back. Otherwise AuthActivity returns
     * through authLauncher as code 123, which no branch below matches, so the base class handles
     * it.
     */
    @Override
    public final void login() {
        if (DefaultBuildRules.getInstance().isFeatureAuth0Login() && !AuthController.getInstance().isRegistered()) {
            Intent loginIntent = BaseApplication.getAppInstance().getAuthLogin().getLock().newIntent(this);
            this.startActivity(loginIntent);
        } else {

            Intent intent = new Intent(this, AuthActivity.class);
            intent.putExtra(AuthActivity.ARG_RETURN_TO_CALLER, true);
            authLauncher.launch(intent);
        }
    }

    /**
     * Requires a registered user and a non-null auction; otherwise a login-required dialog is
     * shown. A configured registration URL opens in a browser, formatted with that URL and the
     * auction id. Without one, BidderRegistrationActivity gets the auction through the static data
     * holder rather than the intent, and its OK result (code 100) refreshes the user profile. Both
     * paths log the same analytics event.
     */
    public final void startRegistration() {

        if (AuthController.getInstance().isRegistered()) {
            String registrationUrl = DefaultBuildRules.getInstance().getFeatureAuctionRegistrationUrl();
            if (!TextUtils.isEmpty(registrationUrl)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(
                        String.format(getString(R.string.registration_url), registrationUrl, mAuction.getId())));

                startActivity(intent);
            } else {
                Intent intent = new Intent(this, BidderRegistrationActivity.class);
                AuctionSummaryEntryDataHolder.setData(mAuction);
                intent.putExtra("registrationType", 1);
                registrationLauncher.launch(intent);
            }
            AnalyticsUtils.getInstance().trackEvent("App", "ItemDetails", "RegisterToBid", null);
        } else {
            showLoginRequiredDialog();
        }
    }

    /**
     * Opens the terms page as a non-top-level web page with the menu drawer off, marked with the
     * upcoming-auctions drawer option.
     */
    public final void openTermsPage() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(WebViewActivity.ARG_PAGE, "terms-and-conditions-root");
        intent.putExtra(WebViewActivity.ARG_TOP_LEVEL, false);
        intent.putExtra(WebViewActivity.ARG_MENU_DRAWER_ENABLED, false);
        intent.putExtra(WebViewActivity.ARG_MENU_DRAWER_OPTION,
                MenuDrawerActivity.MenuDrawerOption.UPCOMING_AUCTIONS.getValue());
        startActivity(intent);
    }

    /**
     * The selection is recorded before the feature check, so later results and events can still
     * update the lot even when item review is disabled. The presenter gets first refusal; if it
     * returns false, the base class opens the lot.
     */
    @Override
    public final void onLotItemClick(int position, AuctionLotSummaryEntry item) {

        this.mLastItemSelected = item;
        mLastItemSelectedPos = position;

        if (DefaultBuildRules.getInstance().isLotItemReviewEnabled() == false) {
            return;
        }

        if (item != null && presenter != null) {
            if (!presenter.onItemSelected(item)) {
                super.onLotItemClick(position, item);
            }
        }

    }

    @Override
    public final void onLotsEmpty() {
    }

    /**
     * Prefers the fragment held by the presenter's adapter and falls back to the base class
     * lookup. It dereferences presenter without a check, so callers rely on one existing.
     */
    @Override
    public LotQueryFragment getLotQueryFragment() {
        LotQueryFragment fragment = null;

        if (presenter.getAdapter() != null) {
            fragment = presenter.getAdapter().getLotQueryFragment();
        }

        if (fragment == null) {
            fragment = super.getLotQueryFragment();
        }

        return fragment;
    }

    /**
     * Central dispatch for child-screen results. For an OK item-review result (1222), a swipeable
     * build with a registered user and EXTRA_REFRESH_LOTS set reloads the whole list. In every
     * other 1222 OK case, the returned lot replaces the selection and its bids are merged back in.
     */
    @Override
    public final void handleActivityIntentResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1222 && resultCode == Activity.RESULT_OK) {
            boolean isSwipeable = DefaultBuildRules.getInstance().isFeatureLotDetailsSwipeable();
            if (isSwipeable && AuthController.getInstance().isRegistered() &&
                    data.getBooleanExtra(LotItemReviewFragment.EXTRA_REFRESH_LOTS, false)) {
                LotQueryFragment fragment = null;

                // Inside a CatalogResultsActivity, the fragment on the pager's current page is
                // chosen so the visible tab is the one refreshed.
                if (this instanceof CatalogResultsActivity) {
                    CatalogResultsActivity catalogResultsActivity = (CatalogResultsActivity) this;
                    if (catalogResultsActivity.pagerAdapter != null && catalogResultsActivity.viewPager != null) {
                        int i = catalogResultsActivity.viewPager.getCurrentItem();
                        fragment = (LotQueryFragment) catalogResultsActivity.pagerAdapter.fragments.get(i);
                    } else {
                        fragment = getLotQueryFragment();
                    }
                } else {
                    fragment = getLotQueryFragment();
                }

                if (fragment != null) {
                    // Setting the position to -1 makes updateSelectedLotBid and removeItemIfNeeded
                    // skip until a new lot is selected.
                    mLastItemSelectedPos = -1;
                    fragment.refresh();
                }
            } else {
                // The lot arrives as a parcel, so it is a separate instance from the row object.
                // In swipeable builds the position is looked up again from the fragment's swipe
                // state for this lot.
                AuctionLotSummaryEntry lot =
                        (AuctionLotSummaryEntry) data.getParcelableExtra(LotItemReviewFragment.EXTRA_RESULT_LOT);
                if (lot != null) {
                    mLastItemSelected = lot;
                    if (isSwipeable) {
                        LotQueryFragment fragment = getLotQueryFragment();
                        if (fragment != null) {
                            mLastItemSelectedPos = fragment.getLastSwipeLotsPosition(mLastItemSelected);
                        }
                    }

                    // Under this brand check, a returned lot that is not watched is removed from
                    // the list, but only when its position is known.
                    if (!mLastItemSelected.isWatched()
                            && DefaultBuildRules.getInstance().isBonhamsBrand() && mLastItemSelectedPos > -1) {
                        if (presenter != null) {
                            presenter.removeItemIfNeeded(mLastItemSelectedPos);
                        }
                    }

                    updateSelectedLotBid();
                }
            }
        } else if (resultCode == Activity.RESULT_OK
                && (requestCode == 122
                || requestCode == 1222)) {

            // update the lot item in case the user placed a bid to update the UI
            mLastItemSelected =
                    (AuctionLotSummaryEntry) data.getParcelableExtra(BasePlaceBidActivity.lotSummaryExtra);
            // Any OK result for code 122 lands here. The lot comes back under
            // BasePlaceBidActivity.lotSummaryExtra and is merged with the user's bids before its
            // row is redrawn.
            updateSelectedLotBid();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // After a successful registration the profile is reloaded so the new registration and
            // bids become visible.
            getUserController().refreshUserProfile();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            // An OK result for code 111 reloads the lot list through the current lot query
            // fragment, if one exists.
            LotQueryFragment fragment = getLotQueryFragment();
            if (fragment != null) {
                fragment.refresh();
            }
        } else {
            // Non-OK results and any other code, including auth's 123, go to the base class.
            super.handleActivityIntentResult(requestCode, resultCode, data);
        }
    }

    /**
     * Needs a known position and a loaded customer record, and returns silently otherwise. The
     * auction id comes from mAuction, or from the lot's own auction when mAuction is null. Every
     * bid whose lot id matches is set in turn, so the last match wins. For example, with bids on
     * lots A, B, A and lot A selected, A's second bid ends up on the lot. The presenter then
     * redraws that row.
     */
    private void updateSelectedLotBid() {
        if (mLastItemSelectedPos > -1) {
            BaseApplication app = BaseApplication.getAppInstance();
            UserController userController = app.getUserController();
            if (userController.customerDetailRecord == null) {
                return;
            }
            RegistrationEntry registration = userController.getRegistration((mAuction != null ? mAuction.getId() : mLastItemSelected.getAuction().getId()));
            if (registration != null) {
                for (BidEntry bidEntry : registration.getBids()) {
                    if (bidEntry.getLotId().equals(mLastItemSelected.getId())) {
                        mLastItemSelected.setBidEntry(bidEntry);
                    }
                }
            }
            if (presenter != null) {
                presenter.updateItem(mLastItemSelectedPos, mLastItemSelected);
            }

        }
    }

    /**
     * These pane calls are plain delegations to the presenter. Without a presenter they do
     * nothing, and visibility reports false.
     */
    @Override
    public final void showDetailsPane() {
        if (presenter != null) {
            presenter.showDetailsPane();
        }
    }

    @Override
    public final void hideDetailsPane() {
        if (presenter != null) {
            presenter.hideDetailsPane();
        }
    }

    @Override
    public final boolean isDetailsPaneVisible() {
        return presenter != null && presenter.isDetailsPaneVisible();
    }

    /**
     * Can be null, for example right after filters are applied or before any lot is chosen.
     */
    public final AuctionLotSummaryEntry getSelectedLot() {
        return mLastItemSelected;
    }

    /**
     * Returns true without calling super, so the menu is always shown and the base preparation is
     * skipped.
     */
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * The menu is stored even when there is no presenter to fill it, so later lookups simply find
     * no items.
     */
    @Override
    public final boolean createCatalogOptionsMenu(Menu menu) {
        if (presenter != null) {
            presenter.createCatalogOptionsMenu(menu);
        }
        optionsMenu = menu;

        return true;
    }

    @Override
    public final void finishGroupSelection() {
    }

    /**
     * Jump-to-lot only expands the search action view and consumes the event. Refresh reloads the
     * list and the auction details fragment, then breaks rather than returns, so the base class
     * also receives it. Presenter is used unchecked on refresh.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_jump_to_lot:
                if (optionsMenu != null) {
                    MenuItem search = optionsMenu.findItem(R.id.menu_search);
                    if (search != null) {
                        search.expandActionView();
                    }
                }
                return true;
            case R.id.menu_refresh: {
                LotQueryFragment fragment = getLotQueryFragment();
                if (fragment != null) {
                    fragment.refresh();
                }

                presenter.refreshClassicAuctionDetailsFragment();
                AnalyticsUtils.getInstance().trackEvent(
                        "UI",
                        "ActionBar",
                        "Refresh",
                        null
                );
                break;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the selection because the list is about to change. The fragment mode is set first,
     * then a new query URL is built. Mode 101 requires all of: the timed-choice-bidding flag, a
     * timed auction, sort 0 or 4, view type 0, no categories and no vintage bounds. Any other list
     * view gets mode 0, and a non-list view gets mode 4.
     */
    @Override
    public void onSearchFiltersApplied(SearchFilterParameters searchFilterParameters) {
        filterParameters = searchFilterParameters;
        mLastItemSelected = null;

        LotQueryFragment fragment = getLotQueryFragment();
        if (fragment != null) {
            if (searchFilterParameters.isViewModeList()) {
                if (DefaultBuildRules.getInstance().isTimedChoiceBidding() && mAuction.isTimedAuction() &&
                        (searchFilterParameters.getSortBy() == 4 ||
                                searchFilterParameters.getSortBy() == 0) &&
                        searchFilterParameters.getViewType() == 0 &&
                        searchFilterParameters.getCategories().size() == 0 &&
                        TextUtils.isEmpty(searchFilterParameters.getMinVintageYear()) &&
                        TextUtils.isEmpty(searchFilterParameters.getMaxVintageYear())) {

                    fragment.setMode(101, false);
                } else {
                    fragment.setMode(0, false);
                }
            } else {
                fragment.setMode(4, false);
            }
        }

        // Starts from the auction's own lot URL; view types other than 1 keep this base.
        String baseUrl = mAuction.getLotUrl();
        AuctionsApiUrlParamBuilder builder = new AuctionsApiUrlParamBuilder(baseUrl);

        switch (searchFilterParameters.getViewType()) {
            // View type 2 adds the watched-only filter to the base builder.
            case 2: {
                builder.setWatched(BooleanQueryValue.ALWAYS_TRUE);
                break;
            }
            case 1:
                // View type 1 warns an unregistered user (unless unified registration is on) with
                // a dialog that offers registration. The dialog does not stop the query: the
                // builder is still replaced with the auction's all-lots URL, ordered by bid group,
                // with the fieldsets.
                if (((BaseApplication) getApplication()).getUserController()
                        .getRegistration(mAuction.getId()) == null
                        && !DefaultBuildRules.getInstance().useUnifiedRegistration()) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.error_title_unknown)
                            .setMessage(getString(R.string.dialog_not_registered))
                            .setPositiveButton(R.string.btn_register_to_bid,
                                    new AuctionDialogClickListener(this, 1))
                            .setNeutralButton(R.string.btnClose, null)
                            .show();
                }

                String lotQueryUrl = AuctionsApiURLs.getAuctionLotsUrl(mAuction.getId());
                builder = new AuctionsApiUrlParamBuilder(lotQueryUrl)
                        .setAllLots()
                        .orderBy(OrderByField.BID_GROUP, OrderValue.ASC)
                        .setFieldset(getFieldsets());
                break;
        }

        // Categories are applied after the view-type choice, so they land on whichever builder was
        // picked.
        builder.setCategories(searchFilterParameters.getCategories());

        // Maps the sort code to a field and direction. For example, sortBy 3 orders by the high
        // estimate descending, and 11 and 12 are the ascending and descending current-price sorts.
        // Codes outside 0–12 add no ordering.
        switch (searchFilterParameters.getSortBy()) {
            case 0:
                builder.orderBy(OrderByField.LOT_NUMBER, OrderValue.ASC);
                break;
            case 1:
                builder.orderBy(OrderByField.ARTIST_NAME, OrderValue.ASC_ASC);
                break;
            case 2:
                builder.orderBy(OrderByField.ESTIMATE_LOW, OrderValue.ASC);
                break;
            case 3:
                builder.orderBy(OrderByField.ESTIMATE_HIGH, OrderValue.DESC);
                break;
            case 4:
                builder.orderBy(OrderByField.TIME_LEFT_ACTIVE, OrderValue.ASC);
                break;
            case 5:
                builder.orderBy(OrderByField.VINTAGE, OrderValue.ASC);
                break;
            case 6:
                builder.orderBy(OrderByField.VINTAGE, OrderValue.DESC);
                break;
            case 7:
                builder.orderBy(OrderByField.CREATED, OrderValue.DESC);
                break;
            case 8:
                builder.orderBy(OrderByField.CURRENT_BID, OrderValue.ASC);
                break;
            case 9:
                builder.orderBy(OrderByField.CURRENT_BID, OrderValue.DESC);
                break;
            case 10:
                builder.orderBy(OrderByField.PREFERRED_ORDER_NUMISMATIC, OrderValue.ASC_ASC);
                break;
            case 12:
                builder.orderBy(OrderByField.CURRENT_PRICE, OrderValue.DESC_ASC);
                break;
            case 11:
                builder.orderBy(OrderByField.CURRENT_PRICE, OrderValue.ASC_ASC);
                break;
        }

        // Bottle size is sent only when the list is non-empty and the build enables that filter.
        if (null != searchFilterParameters.getBottleType() && !searchFilterParameters.getBottleType().isEmpty()) {
            if (DefaultBuildRules.getInstance().filterByBottleSize()) {
                builder.setBottleSize(searchFilterParameters.getBottleType());
            }
        }

        // With these options enabled, the mixed-lots choice is always stated explicitly, either
        // included or never. The other options only add a parameter when they are set.
        if (DefaultBuildRules.getInstance().filterByOtherOptions()) {
            if (searchFilterParameters.isIncludeMixedLots()) {
                builder.setMixedLots();
            } else {
                builder.setMixedLotsNever();
            }
            if (searchFilterParameters.isCardboardOnlyLots()) {
                builder.setPackageType();
            }
            if (searchFilterParameters.isSingleBottleLots()) {
                builder.setSingleBottleLots();
            }
            if (searchFilterParameters.isLotsWithNoCondition()) {
                builder.setPerfectConditionForOtherFilter();
            }
            if (searchFilterParameters.isLotsWithZeroNonCancellableBidsOnly()) {
                builder.setHasTimedLiveBids();
            }
        }

        // Vintage bounds are sent whenever non-null. The no-vintage option sets both year bounds
        // to the literal text "null" after any range is applied.
        if (DefaultBuildRules.getInstance().isSortByVintageEnabled()) {
            if (searchFilterParameters.getMaxVintageYear() != null) {
                builder.setVintageRangeHigh(searchFilterParameters.getMaxVintageYear());
            }

            if (searchFilterParameters.getMinVintageYear() != null) {
                builder.setVintageRangeLow(searchFilterParameters.getMinVintageYear());
            }

            if (searchFilterParameters.isWinesWithNoVintage()) {
                builder.setVintageYearHigh("null");
                builder.setVintageYearLow("null");
            }
        }

        String queryUrl = builder.build();
        // The clear-filters control is shown only when the parameters differ from their defaults.
        boolean showClearFilters = !searchFilterParameters.hasDefaultValues();

        if (fragment != null) {
            fragment.setBaseUrl(queryUrl, "", showClearFilters);
        }
    }

    /**
     * Reloads the profile on every resume, so bids placed elsewhere reach the list through the
     * profile-refresh event. The presenter re-creates its header fragment manager and reattaches
     * the details fragment.
     */
    @Override
    public final void onResume() {
        super.onResume();

        getUserController().refreshUserProfile();

        if (presenter != null) {
            presenter.initHeaderFragmentManager();
            presenter.reattachDetailsFragment();
        }

    }

    /**
     * The receiver is not exported, so only broadcasts from this app reach it, and priority 100
     * orders it among receivers of ordered broadcasts. From API 33 the flag is passed directly;
     * older versions go through ContextCompat. The timer is restarted here because onStop cancels
     * it.
     */
    @Override
    public final void onStart() {
        super.onStart();
        // listen for push notification broadcasts while this screen is visible
        IntentFilter filter = new IntentFilter("com.fentazo.auctions.numisbalt.PushNotification");
        filter.setPriority(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(notificationReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(this, notificationReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        trackCurrentScreen();

        updateAuctionTimer();
    }

    /**
     * Must match the registration in onStart, because unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered. The timer is cancelled so it
     * does not tick while the screen is hidden.
     */
    @Override
    public final void onStop() {
        super.onStop();
        this.unregisterReceiver(notificationReceiver);
        //stop auction event timer
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Stores details-pane visibility and the fragment's mode before super. The mode key is what
     * initFromIntent reads back into mode after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (presenter != null) {
            outState.putBoolean("com.fentazo.auctions.isFragmentDetailsVisible", presenter.isDetailsFragmentVisible());

            LotQueryFragment fragment = getLotQueryFragment();
            if (fragment != null) {
                outState.putInt(LotQueryFragment.ARG_MODE, fragment.getMode());
            }

        }

        super.onSaveInstanceState(outState);
    }

    /**
     * The search callbacks here and below just forward to the presenter when one exists.
     */
    @Override
    public void onSearchViewQueryTextChange(boolean queryNotEmpty, String query) {
        if (presenter != null) {
            presenter.onSearchViewQueryTextChange(queryNotEmpty, query);
        }

    }

    @Override
    public final void onSearchClick() {
        if (presenter != null) {
            presenter.onSearchClick();
        }

    }

    @Override
    public final void onSearchViewClose() {
        if (presenter != null) {
            presenter.onSearchViewClose();
        }
    }

    /**
     * Each share button passes its own channel number to ShareUtils together with the current
     * auction, then logs a matching analytics event. The live-now badge starts a join and switches
     * the badge into its in-progress state until a join response or error event resets it.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnShare:
                ShareUtils.launchShare(getResources(), AuctionLotsActivity.this, 0, mAuction, null, null);
                AnalyticsUtils.getInstance().trackEvent(
                        "UI",
                        "ShareClick",
                        "ShareViaGeneric",
                        null
                );
                break;
            case R.id.btnShareViaEmail:
                ShareUtils.launchShare(getResources(), AuctionLotsActivity.this, 1, mAuction, null, null);
                AnalyticsUtils.getInstance().trackEvent(
                        "UI",
                        "ShareClick",
                        "ShareViaEmail",
                        null
                );
                break;
            case R.id.btnShareViaFacebook:
                ShareUtils.launchShare(getResources(), AuctionLotsActivity.this, 4, mAuction, null, null);
                AnalyticsUtils.getInstance().trackEvent(
                        "UI",
                        "ShareClick",
                        "ShareViaFacebook",
                        null
                );
                break;

            case R.id.btnShareViaGooglePlus:
                ShareUtils.launchShare(getResources(), AuctionLotsActivity.this, 3, mAuction, null, null);
                AnalyticsUtils.getInstance().trackEvent(
                        "UI",
                        "ShareClick",
                        "ShareViaGooglePlus",
                        null
                );
                break;

            case R.id.btnShareViaTwitter:
                ShareUtils.launchShare(getResources(), AuctionLotsActivity.this, 2, mAuction, null, null);
                AnalyticsUtils.getInstance().trackEvent(
                        "UI",
                        "ShareClick",
                        "ShareViaTwitter",
                        null
                );
                break;
            case R.id.live_now_clickable_badge:
                joinNowIfPossible();
                setLiveNowBadgeVisible(true);
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * Watching needs a registered user. Otherwise a dialog offers login through
     * AuctionDialogClickListener with argument 0 and does not pass the click on.
     */
    @Override
    public final void onWatchLotItemClick(final int position, final AuctionLotSummaryEntry item) {
        if (AuthController.getInstance().isRegistered()) {
            super.onWatchLotItemClick(position, item);
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.error_title_unknown)
                    .setMessage(R.string.dialog_login_required_to_watch)
                    .setPositiveButton(R.string.btnLogin,
                            new AuctionDialogClickListener(this, 0))
                    .setNeutralButton(R.string.btnCancel, null)
                    .show();
        }
    }

    @Override
    public final void onWatchLot(AuctionLotSummaryEntry item, boolean addingWatch) {
        // do nothing
    }

    /**
     * The amount is stored before submitting so the response handler can copy it onto the lot. The
     * second submitBid argument is null here.
     */
    @Override
    public final void placeBid(String bidValue) {
        bidAmount = bidValue;
        submitBid(bidValue, null);
    }

    @Override
    public final void selectGroup(String message) {

    }

    /**
     * Assumes a lot was selected before bidding. A timed-auction bid is copied only when present,
     * while the bid entry and the stored amount are always written. The row at the remembered
     * position is then redrawn.
     */
    @Override
    public void onEventMainThread(BidSubmitResponseEvent event) {
        super.setLotDetailsUpdated(true);

        BidEntry bidEntry = event.bidEntry;
        TimedAuctionBidEntry timedAuctionBidEntry = event.timedAuctionBid;
        if (timedAuctionBidEntry != null) {
            mLastItemSelected.setTimedAuctionBid(timedAuctionBidEntry);
        }
        mLastItemSelected.setBidEntry(bidEntry);
        mLastItemSelected.setBidValue(bidAmount);

        presenter.updateItem(mLastItemSelectedPos, mLastItemSelected);
    }

    /**
     * A registration-required error shows the build's own message when one is configured, wrapped
     * in a Throwable because the crouton helper takes an exception. Every other error is shown
     * as-is.
     */
    @Override
    public void onEventMainThread(BidSubmitErrorEvent event) {
        if (event.getError() instanceof AuctionRegistrationRequiredException) {
            String spannedString = DefaultBuildRules.getInstance().errorMessageAuctionRegistrationRequired();
            if (!TextUtils.isEmpty(spannedString)) {
                // here an exception is needed for the crouton, not the actual string, fake it
                ClientErrorWrapper.showErrorCrouton(this, new Throwable(spannedString));
            } else {
                ClientErrorWrapper.showErrorCrouton(this, event.getError());
            }
        } else {
            ClientErrorWrapper.showErrorCrouton(this, event.getError());
        }
    }

    /**
     * The base class reacts first, then the badge returns to idle. A known error class is matched
     * against string resources: an auth error asks for login, a missing registration starts one, a
     * rejected one shows the declined dialog, a pending one shows the pending dialog, and an
     * unknown class shows nothing more. Without a class, a user registered for this auction whose
     * exception message is exactly "timeout" gets the timeout dialog; all other cases show the
     * exception as a crouton.
     */
    @Override
    public final void onEventMainThread(LiveSales.JoinRoomErrorEvent event) {
        super.onEventMainThread(event);
        setLiveNowBadgeVisible(false);
        if (!TextUtils.isEmpty(event.getErrorClass())) {
            String errorId = event.getErrorClass();
            if (errorId.equals(getString(R.string.invalid_access_token_error)) ||
                    errorId.equals(getString(R.string.authorization_error))) {
                showLoginRequiredDialog();
            } else if (errorId.equals(getString(R.string.registration_not_found))) {
                startRegistration();
            } else if (errorId.equals(getString(R.string.registration_rejected))) {
                showDeclinedRegistrationDialog();
            } else if (errorId.equals(getString(R.string.registration_pending))) {
                StaticNavigationHandler.showPendingRegistrationDialog(this);
            }
        } else {
            if (getUserController().isRegisteredForAuction(mAuction.getId())) {
                if (event.getException().getLocalizedMessage().equals("timeout")) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.error_title_unknown)
                            .setMessage(R.string.bidding_room_timeout_connection_error_text)
                            .setPositiveButton(R.string.btnOK, new CloseDialogClickListener(2))
                            .show();
                } else {
                    ClientErrorWrapper.showErrorCrouton(this, event.getException());
                }
            } else {
                ClientErrorWrapper.showErrorCrouton(this, event.getException());
            }
        }
    }

    /**
     * Swaps in the fresh copy of the selected lot only when the same position still holds the same
     * id. For example, if lot X was selected at position 3 and the new page has X at index 3, it
     * is replaced; if X moved to index 4, the old object is kept.
     */
    public void onEventMainThread(LotQueryResponseEvent event) {
        // find the current selected item and update data
        if (mLastItemSelected != null) {
            Collection<AuctionLotSummaryEntry> lots = event.lots;
            if (lots != null && !lots.isEmpty()) {
                List<AuctionLotSummaryEntry> lotEntries = new ArrayList<AuctionLotSummaryEntry>(lots);
                if (lotEntries.size() > mLastItemSelectedPos && mLastItemSelectedPos > -1) {
                    AuctionLotSummaryEntry item = lotEntries.get(mLastItemSelectedPos);
                    if (item != null && mLastItemSelected.getId().equals(item.getId())) {
                        // keep the detail URL of the previously selected lot
                        String originalDetailsUrl = mLastItemSelected.getDetailUrl();
                        mLastItemSelected = lotEntries.get(mLastItemSelectedPos);
                        mLastItemSelected.setDetailUrl(originalDetailsUrl);
                    }
                }
            }
        }

        // A pending notification is resolved against these results by its affected row id. A match
        // opens single-pane review with swipe off, and its result comes back as 1222. The
        // notification is cleared whether or not a lot matched, so only the first non-empty
        // response is consulted.
        if (pendingNotification != null && event.lots != null && event.lots.size() > 0) {
            PushNotification notification = pendingNotification;

            LotQueryFragment fragment = getLotQueryFragment();
            AuctionLotSummaryEntry lotEntry = null;

            if (fragment != null) {
                lotEntry = fragment.getLotWithId(notification.getAffectedRowId(), (List<AuctionLotSummaryEntry>) event.lots);
            }
            if (lotEntry != null) {
                mLastItemSelected = lotEntry;

                Intent intent = new Intent(this, ItemReviewSinglePaneActivity.class);
                intent.putExtra(ItemReviewBaseActivity.ARG_ITEM_TYPE, ItemReviewBaseActivity.ARG_ITEM_TYPE_LOT);
                intent.putExtra(LotItemReviewFragment.ARG_LOT, lotEntry);
                intent.putExtra(LotItemReviewFragment.ARG_SWIPE_ENABLED, false);

                itemReviewLauncher.launch(intent);
            }
            pendingNotification = null;
        }
    }

    /**
     * Acts only when a lot is already selected. The detailed lot replaces it, but the earlier
     * detail URL is kept, and bids are merged again.
     */
    public void onEventMainThread(final LotDetailsResponseEvent event) {
        if (mLastItemSelected != null) {
            // keep the detail URL of the previously selected lot
            String originalDetailsUrl = mLastItemSelected.getDetailUrl();
            mLastItemSelected = event.lotDetail;
            mLastItemSelected.setDetailUrl(originalDetailsUrl);

            updateSelectedLotBid();
        }
    }

    /**
     * A fresh auction can change its timed state or end time, so the timer is recomputed from it.
     */
    public void onEventMainThread(AuctionResponseEvent event) {
        mAuction = event.auction;
        updateAuctionTimer();
    }

    /**
     * After a profile reload the details fragment is reattached, and the selected lot's bids are
     * merged again from the new registrations before the base class handles the event.
     */
    @Override
    public void onEventMainThread(UserProfileRefreshedEvent event) {
        if (presenter != null) {
            presenter.reattachDetailsFragment();
        }

        if (mLastItemSelected != null) {
            mLastItemSelected = mLastItemSelected;
            updateSelectedLotBid();
        }
        super.onEventMainThread(event);
    }

    /**
     * On a successful join the base class reacts, then the badge returns to idle.
     */
    @Override
    public final void onEventMainThread(LiveSales.JoinRoomResponseEvent event) {
        super.onEventMainThread(event);
        setLiveNowBadgeVisible(false);
    }

    /**
     * Passing true means a join is in progress: the badge layout is hidden and the progress bar
     * shown, and the clickable badge is shown only when the join-now badge flag is off. Passing
     * false reverses all three.
     */
    public final void setLiveNowBadgeVisible(boolean isBadgeExtending) {
        findViewById(R.id.layoutLiveNowBadge).setVisibility(isBadgeExtending ? View.GONE : View.VISIBLE);
        if (!DefaultBuildRules.getInstance().isJoinLiveAuctionNowBadgeEnabled()) {
            findViewById(R.id.live_now_clickable_badge).setVisibility(isBadgeExtending ? View.VISIBLE : View.GONE);
        }
        findViewById(R.id.progressBarLiveNowBadge).setVisibility(isBadgeExtending ? View.VISIBLE : View.GONE);
    }

    /**
     * Only timed and timed-then-live auctions get a timer. Under the brand check, a closed auction
     * hides the view, a started one counts down to its end, and one not yet started counts down to
     * its start when the build enables that view; that branch returns early. Other builds count
     * down to the timed end or the timed-then-live end. The time-left view is shown when the timed
     * part is running, or there is no presenter, and the auction is not ongoing; otherwise it is
     * hidden.
     */
    public final void updateAuctionTimer() {
        if (mAuction != null) {
            if (mAuction.isTimedAuction() || mAuction.isTimedThenLiveAuction()) {

                if (DefaultBuildRules.getInstance().isBonhamsBrand()) {
                    if (presenter != null) {
                        if (mAuction.isAuctionClosed()) {
                            presenter.hideTimeLeftView();
                        } else if (mAuction.isStarted()) {
                            startCountdown(mAuction.getTimeLeftInMillis());
                            presenter.showTimeLeftView();
                        } else if (!mAuction.isStarted() && DefaultBuildRules.getInstance().showStartAuctionTimedView()) {

                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            presenter.showTimeStartView();
                            countDownTimer = new AuctionCountdownTimer(this, mAuction.getTimeStartInMillis(), 1).start();
                            presenter.showTimeStartView();
                        }
                    }

                    return;
                }

                long timeLeftInMillis = mAuction.isTimedAuction() ? mAuction.getTimeLeftInMillis() :
                        mAuction.getTimeLeftInMillisForTimeThenLiveAuction();
                startCountdown(timeLeftInMillis);

                // a timed auction counts as started while it is running, not live and not closed
                boolean auctionTimedAndStarted = mAuction.isStarted() && !mAuction.isAuctionClosed() && !mAuction.isStartedLive();
                boolean timedThenLiveAuctionStarted = mAuction.isOngoing();

                if ((auctionTimedAndStarted || presenter == null) && !timedThenLiveAuctionStarted) {
                    if (presenter != null) {
                        presenter.showTimeLeftView();
                    }
                } else {
                    presenter.hideTimeLeftView();
                }

            }
        }
    }

    /**
     * Cancels any earlier timer so only one ticks, and shows the time-left view before starting a
     * new timer of type 0. It requires a presenter.
     */
    public final void startCountdown(long timeLeftInMillis) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        presenter.showTimeLeftView();
        countDownTimer = new AuctionCountdownTimer(this, timeLeftInMillis, 0)
                .start();
    }

    /**
     * Without a presenter the lots screen is logged. Otherwise the pager page decides: page 0 logs
     * details, page 1 logs lots, and any other page or a missing pager logs nothing.
     */
    public void trackCurrentScreen() {
        if (presenter == null) {
            AnalyticsUtils.getInstance().trackView("AuctionLotsScreen");
            return;
        }

        ViewPager2 viewPager = presenter.getViewPager();
        if (viewPager != null) {
            int position = viewPager.getCurrentItem();
            if (position == 0) {
                AnalyticsUtils.getInstance().trackView("AuctionDetailsScreen");
            } else if (position == 1) {
                AnalyticsUtils.getInstance().trackView("AuctionLotsScreen");
            }
        }
    }

}

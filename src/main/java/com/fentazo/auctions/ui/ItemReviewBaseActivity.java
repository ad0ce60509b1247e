/*
 * Base screen for reviewing an auction lot: it builds the options menu (watch, share, search),
 * sends menu actions to the LotItemReviewFragment that a subclass supplies, and runs the
 * place-bid, proxy-bid, jump-the-bid and buy-now flows behind login and auction-registration
 * checks. Results from the login and place-bid screens come back through two
 * ActivityResultLaunchers, which feed handleActivityIntentResult under fixed request codes. The
 * shared isLotDetailsUpdated flag is set after bids and sent back to the caller, with the current
 * lot, when the user presses back. Subclasses must provide the fragment and onWatchLot, and can
 * override the empty hooks for menus, search events and login.
 */
package com.fentazo.auctions.ui;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;

import com.fentazo.auctions.ActivityCallbacks;
import com.fentazo.auctions.AuctionEventListener;
import com.fentazo.auctions.LotDescriptionDialogFragment;
import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.controller.BidController;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.event.BidSubmitErrorEvent;
import com.fentazo.auctions.event.BidSubmitResponseEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.err.AuctionRegistrationRequiredException;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.svc.err.ServerException;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.GroupEntry;
import com.fentazo.auctions.svc.node.Lot360ImagesRecord;
import com.fentazo.auctions.svc.node.LotImageRecord;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.AuctionSummaryEntryDataHolder;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.EmailUtil;
import com.fentazo.auctions.util.MenuDrawerActivity;
import com.fentazo.auctions.util.StaticNavigationHandler;
import com.fentazo.auctions.util.Utils;
import com.auth0.android.lock.Lock;
import jobs.ServiceErrorException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Abstract activity that subclasses extend with a concrete lot fragment. Most fragment uses
 * null-check getLotItemReviewFragment(), because a subclass may have no fragment yet. It
 * implements the fragment-facing callbacks (bid clicks, thumbnails, descriptions, watch errors)
 * and the auction event listener.
 */
public abstract class ItemReviewBaseActivity extends MenuDrawerActivity implements ActivityCallbacks, AuctionEventListener {
    public static final String TAG = ItemReviewBaseActivity.class.getName();
    /**
     * Request codes are not handed to the platform; each launcher callback passes its own code to
     * handleActivityIntentResult, so the two values only need to differ from each other.
     */
    public static final int ARG_PLACEBID_REQUEST = 122;
    public static final int ARG_AUTH_REQUEST = 123;
    /**
     * Extra key for the item type; onLotItemClick sets it to ARG_ITEM_TYPE_LOT when it opens the
     * single-pane screen.
     */
    public static final String ARG_ITEM_TYPE = ItemReviewBaseActivity.class.getName() + ".ItemType";
    public static final String ARG_ITEM_TYPE_LOT = ItemReviewBaseActivity.class.getName() + "LotItemReviewFragment";
    public static final String ARG_ITEM_TYPE_FLASH_AUCTION = ItemReviewBaseActivity.class.getName() + "p1";

    protected SearchView mSearchView;
    /**
     * Public field with the same name as its getter; code here writes it only through
     * setLotDetailsUpdated, which changes it only when the swipeable lot-details feature is on.
     */
    public boolean isLotDetailsUpdated;

    /**
     * Launchers are registered in field initializers so they exist before the activity starts, as
     * registerForActivityResult requires; this one gets every login result, including calls routed
     * through onAuthIntentCall.
     */
    final ActivityResultLauncher authActivityIntentLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onAuthActivityResult);

    private final ActivityResultLauncher placeBidActivityIntentLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onPlaceBidActivityResult);

    /**
     * Tags a place-bid screen result with ARG_PLACEBID_REQUEST so the shared result handler can
     * tell it apart from a login result.
     */
    private void onPlaceBidActivityResult(ActivityResult result) {
        handleActivityIntentResult(ARG_PLACEBID_REQUEST, result.getResultCode(), result.getData());
    }

    /**
     * Tags a login screen result with ARG_AUTH_REQUEST, the only code under which the handler
     * refreshes lot status and calls userLoggedIn.
     */
    private void onAuthActivityResult(ActivityResult result) {
        handleActivityIntentResult(ARG_AUTH_REQUEST, result.getResultCode(), result.getData());
    }

    /**
     * Subclasses inflate their menu here. A false return makes onCreateOptionsMenu stop at once
     * and show no menu, which skips all watch, share and search setup.
     */
    public boolean createOptionsMenu(final Menu menu) {
        // override in subclasses
        // return false for no menu
        return false;
    }

    /**
     * Supplies the lot fragment that refresh, share, watch, bidding and result handling act on; it
     * may return null, and most callers check for that.
     */
    public abstract LotItemReviewFragment getLotItemReviewFragment();

    /**
     * Default fallback lot. It is used when the fragment has no lot detail, and it is put into the
     * back-press result, so by default that result holds a null lot.
     */
    public AuctionLotSummaryEntry getAuctionLotSummaryEntry() {
        return null;
    }

    public AuctionSummaryEntry getAuction() {
        return null;
    }

    /**
     * Read by onBackButtonPressed to tell the caller whether lot data changed on this screen.
     */
    public boolean isLotDetailsUpdated() {
        return isLotDetailsUpdated;
    }

    /**
     * Hiding the keyboard needs a window token, so nothing happens when no view has focus.
     */
    private void hideKeyboard() {
        final View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Called when the search field gains focus, just before onSearchViewQueryTextChange is called
     * with an empty query.
     */
    public void onSearchClick() {
        // override in subclasses to perform functionality when the SearchView is clicked
    }

    public void onSearchViewQueryTextChange(boolean iconified, String query) {
        // override in subclasses to perform functionality when the SearchView query text change
    }

    /**
     * Called when the search field loses focus and when back collapses an open search view.
     */
    public void onSearchViewClose() {
        // override in subclasses to perform functionality when the SearchView is closed
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        // Window features must be requested before any content is set, so this comes ahead of
        // super.onCreate.
        this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstance);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Menu inflation is left to the subclass hook; later lookups only handle items it actually
        // inflated.
        if (!createOptionsMenu(menu)) {
            return false;
        }

        // The watch icon is set from the fragment's current watched state each time the menu is
        // rebuilt, which is how invalidateOptionsMenu calls later resync it.
        final MenuItem watchMenuItem = menu.findItem(R.id.menu_watch);

        if (watchMenuItem != null) {
            initWatchActionBarItem(watchMenuItem);
        }

        final MenuItem shareMenuItem = menu.findItem(R.id.menu_share);

        if (shareMenuItem != null) {
            // When the build rule shows the share item, the search item is hidden so the two don't
            // share the bar; the search view below is still configured either way.
            if (DefaultBuildRules.getInstance().isShareActionBarItemEnabled()) {
                shareMenuItem.setVisible(true);

                // hide search while share is shown
                final MenuItem searchMenuItem = menu.findItem(R.id.menu_search);

                if (searchMenuItem != null) {
                    searchMenuItem.setVisible(false);
                }
            } else {
                shareMenuItem.setVisible(false);
            }
        }

        final SearchManager searchManager = (SearchManager) this.getSystemService(Context.SEARCH_SERVICE);
        final MenuItem searchMenuItem = menu.findItem(R.id.menu_search);

        if (searchMenuItem != null) {
            // Assumes the search item's action view is an AppCompat SearchView; any other action
            // view would fail this cast.
            mSearchView = (SearchView) searchMenuItem.getActionView();
            mSearchView.setQueryHint(getResources().getString(R.string.actionbar_search_hint));

            // Bonhams brand: restyle the search hint
            if (DefaultBuildRules.getInstance().isBonhamsBrand()) {
                // Sets the query hint text color
                int grey38 = getResources().getColor(R.color.grey_transparent33);
                // search_src_text is AppCompat's id for the EditText inside SearchView, which is
                // the only way to recolour its hint.
                EditText searchText = (EditText) mSearchView.findViewById(androidx.appcompat.R.id.search_src_text);
                searchText.setHintTextColor(grey38);

                try {
                    // Reads SearchView's private hint-icon field by reflection and gives it zero
                    // bounds so it draws nothing. Any failure (missing field, access refused, null
                    // drawable) is caught and printed, and the default icon stays.
                    Field mSearchHintIcon = SearchView.class.getDeclaredField("mSearchHintIcon");
                    mSearchHintIcon.setAccessible(true);
                    Drawable drawable = (Drawable) mSearchHintIcon.get(mSearchView);
                    drawable.setBounds(0, 0, 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            mSearchView.setOnQueryTextListener(new SearchQueryListener(ItemReviewBaseActivity.this, searchMenuItem, 0));


            // Focus drives the search lifecycle: losing focus collapses the item and reports
            // close; gaining focus reports a click and then an empty query together with the
            // current iconified state.
            mSearchView.setOnQueryTextFocusChangeListener((view, hasFocus) -> {
                if (!hasFocus) {
                    searchMenuItem.collapseActionView();
                    onSearchViewClose();
                } else {
                    onSearchClick();
                    onSearchViewQueryTextChange(mSearchView.isIconified(), "");
                }
            });

            mSearchView.addOnAttachStateChangeListener(new SearchViewAttachListener(ItemReviewBaseActivity.this));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Fetched once and shared by the refresh, share and watch branches; each branch handles
        // null on its own.
        final LotItemReviewFragment fragment = getLotItemReviewFragment();

        switch (item.getItemId()) {
            case R.id.menu_refresh:
                // In swipeable mode only ItemReviewSinglePaneActivity refreshes, through its own
                // getLotItemReviewFragment; other subclasses do nothing here in that mode.
                if (DefaultBuildRules.getInstance().isFeatureLotDetailsSwipeable()) {
                    if (this instanceof ItemReviewSinglePaneActivity) {
                        LotItemReviewFragment fragmentRefresh =
                                ((ItemReviewSinglePaneActivity) this).getLotItemReviewFragment();
                        if (fragmentRefresh != null) {
                            fragmentRefresh.refresh();
                        }
                    }
                } else if (fragment != null) {
                    fragment.refresh();
                }
                AnalyticsUtils.getInstance().trackEvent("UI", "ActionBar", "Refresh", null);
                break;
            // Returning false lets the framework go on with its default handling of the search
            // item after the event is tracked.
            case R.id.menu_search:
                AnalyticsUtils.getInstance().trackEvent("UI", "ActionBar", "Search", null);
                return false;
            case R.id.menu_share:
                // Same split as refresh: in swipeable mode only the single-pane subclass shares,
                // otherwise the shared fragment does if present.
                if (DefaultBuildRules.getInstance().isFeatureLotDetailsSwipeable()) {
                    if (this instanceof ItemReviewSinglePaneActivity) {
                        LotItemReviewFragment fragmentShare =
                                ((ItemReviewSinglePaneActivity) this).getLotItemReviewFragment();
                        if (fragmentShare != null) {
                            fragmentShare.share();
                        }
                    }
                } else if (fragment != null) {
                    fragment.share();
                }
                break;
            case R.id.menu_watch:
                // Watching needs a fragment; with none, the tap is ignored but still reported as
                // handled.
                if (fragment != null) {
                    final boolean user_is_authenticated = AuthController.getInstance().isRegistered();
                    final boolean network_available = Utils.isNetworkAvailable();

                    if (user_is_authenticated && network_available) {
                        // The icon is flipped at once, before the fragment changes. isLotWatched()
                        // still returns the old state, so the next check picks the action: an
                        // unwatched lot gets the watched icon, a confirmation crouton and
                        // watchLot(). If watching fails, onWatchLotError rebuilds the menu, and
                        // the icon goes back to the fragment's state.
                        onLotWatchStatusChanged(item, !fragment.isLotWatched());
                        if (!fragment.isLotWatched()) {
                            final AuctionLotSummaryEntry lot_entry = fragment.getLotDetail();

                            if (lot_entry != null) {
                                // Icon croutons use a fixed, brand-transformed string; plain
                                // croutons use the lot's title. Neither is shown when the fragment
                                // has no lot detail, but the watch still proceeds.
                                if (DefaultBuildRules.getInstance().isUsingIconCroutonMessage()) {
                                    final String lotItem = getString(R.string.you_following_lot);
                                    CroutonWrapper.showAlertWithIcon(ItemReviewBaseActivity.this,
                                            DefaultBuildRules.getInstance()
                                                    .watchArtistLotsCroutonMessage(BrandingController.transformToHybridText(lotItem)));
                                } else {
                                    CroutonWrapper.showAlert(ItemReviewBaseActivity.this,
                                            DefaultBuildRules.getInstance().watchArtistLotsCroutonMessage(lot_entry.getTitle()));
                                }
                            }

                            fragment.watchLot();
                            AnalyticsUtils.getInstance().trackWatchLotEvent();
                        } else {
                            fragment.unwatchLot();
                            AnalyticsUtils.getInstance().trackUnwatchLotEvent();
                        }
                    } else {
                        // Without network, a registered user also ends up here and only sees the
                        // no-network crouton; with network, an unregistered user gets a login
                        // prompt.
                        if (network_available) {
                            final AlertDialog.Builder hc_alert_dialog_builder = new AlertDialog.Builder(ItemReviewBaseActivity.this);

                            hc_alert_dialog_builder
                                    .setTitle(R.string.error_title_unknown)
                                    .setMessage(getString(R.string.dialog_login_required_to_watch))
                                    .setPositiveButton(R.string.btnLogin, new DialogClickListener(this, 0))
                                    .setNeutralButton(R.string.btnCancel, null)
                                    .show();
                        } else {
                            CroutonWrapper.showAlert(ItemReviewBaseActivity.this, R.string.error_no_network);
                        }
                    }
                }
                break;
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
        return true;
    }

    @Override
    public void onBackButtonPressed() {
        // Back press has two outcomes: with no search view, or with it collapsed, the screen
        // returns its result and leaves; with search open, back only closes search and hides the
        // keyboard.
        if (mSearchView == null || mSearchView.isIconified()) {
            // Prepare data intent
            final Bundle bundle = new Bundle();
            // The lot and the update flag are added to the launching intent, and the result is set
            // before delegating to the parent back handling, so the caller receives them when this
            // screen finishes.
            bundle.putParcelable(LotItemReviewFragment.EXTRA_RESULT_LOT, getAuctionLotSummaryEntry());
            bundle.putBoolean(LotItemReviewFragment.EXTRA_REFRESH_LOTS, isLotDetailsUpdated());
            final Intent myIntent = getIntent();
            myIntent.putExtras(bundle);

            // Activity finished ok, return the data
            setResult(RESULT_OK, myIntent);

            super.onBackButtonPressed();
        } else {
            hideKeyboard();
            mSearchView.onActionViewCollapsed();
            onSearchViewClose();
        }
    }

    /**
     * Builds a condition-report request email for the lot's auction contact. The entry must carry
     * an auction; if that auction has no contact address, nothing is sent. Both subject and body
     * are filled with the lot number then the auction title, and then passed through the brand
     * text transform.
     */
    public void onRequestConditionReportClick(final AuctionLotDetailEntry entry) {
        final AuctionSummaryEntry auction = entry.getAuction();
        final String condition_report_contact_email_address = auction.getContactConditionReportEmail();
        final String auction_title = auction.getTitle();
        final String lot_item_identifier = entry.getLotNumber();

        if (condition_report_contact_email_address == null) return;

        final String email_subject = BrandingController.transformToHybridText(getString(R.string.request_condition_report_email_subject_format, lot_item_identifier, auction_title));
        final String email_message = BrandingController.transformToHybridText(getString(R.string.request_condition_report_email_text_format, lot_item_identifier, auction_title));

        EmailUtil.sendEmail(
                ItemReviewBaseActivity.this,
                condition_report_contact_email_address,
                email_subject,
                email_message,
                ""
        );
    }

    @Override
    public void onDescriptionClick(View view, AuctionLotDetailEntry entry) {
        // The dialog gets the tapped view's on-screen y coordinate (index 1 of
        // getLocationOnScreen) to place itself; a null entry opens nothing.
        if (entry != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            DialogFragment lotDescriptionDialog = LotDescriptionDialogFragment.newInstance(location[1], entry);
            lotDescriptionDialog.show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void onLotItemClick(int position, AuctionLotSummaryEntry auctionLotSummaryEntry) {
        // Opens the lot in ItemReviewSinglePaneActivity only when lot review is enabled by build
        // rule; otherwise the click does nothing.
        if (DefaultBuildRules.getInstance().isLotItemReviewEnabled()) {
            final Intent lot_intent = new Intent(this, ItemReviewSinglePaneActivity.class);

            lot_intent.putExtra(ARG_ITEM_TYPE, ARG_ITEM_TYPE_LOT);
            lot_intent.putExtra(LotItemReviewFragment.ARG_LOT, auctionLotSummaryEntry);

            startActivity(lot_intent);
        }
    }


    @Override
    public void onLotDetailResponse(AuctionLotDetailEntry result) {
        // Rebuilds the menu so the watch icon matches the freshly loaded lot; the error path
        // rebuilds it too, so it reflects whatever state the fragment holds.
        this.invalidateOptionsMenu();
    }

    @Override
    public void onLotDetailErrorResponse(Exception e) {
        this.invalidateOptionsMenu();
    }

    @Override
    public void onJumpTheBidClick(AuctionLotDetailEntry entry, boolean showLogin) {
        // The four click handlers share placeBidClick and differ only in flags: this sets
        // jump-the-bid, place bid sets none, buy now sets isBuyNow, proxy sets isProxyBid. A
        // detail entry is passed where a summary entry is expected.
        placeBidClick(entry, showLogin, false, true, false);
    }

    @Override
    public void onPlaceBidClick(AuctionLotDetailEntry auctionLotDetailEntry, boolean showLogin) {
        placeBidClick(auctionLotDetailEntry, showLogin, false, false, false);
    }

    @Override
    public void onBuyNowClick(AuctionLotDetailEntry entry, boolean showLogin) {
        placeBidClick(entry, showLogin, false, false, true);
    }

    @Override
    public void onPlaceProxyBidClick(AuctionLotDetailEntry auctionLotDetailEntry, boolean showLogin) {
        placeBidClick(auctionLotDetailEntry, showLogin, true, false, false);
    }

    @Override
    public void onShowGroupDetailsClick(AuctionLotDetailEntry entry) {
        // Looks up the bid's group in the user's registration for this auction; the entry must
        // have a bid entry and auction, and a registration must exist.
        BidEntry bidEntry = entry.getBidEntry();
        String selected_group_id = bidEntry.getGroupId();
        RegistrationEntry[] obtained_registrations = {getUserController().getRegistration(entry.getAuction().getId())};
        GroupEntry selected_group_entry = obtained_registrations[0].getEitherOr().getGroup(selected_group_id);

        if (selected_group_entry == null) {
            selected_group_entry = new GroupEntry(selected_group_id, "1", 1);
        }

        final Intent activity_intent = new Intent(this, GroupDetailsActivity.class);

        activity_intent.putExtra("com.fentazo.auctions.ui.auctionLotSummaryEntry", entry);
        activity_intent.putExtra("com.fentazo.auctions.ui.selectedGroupEntry", selected_group_entry);

        startActivity(activity_intent);
    }

    @Override
    public void onItemThumbnailClick(final LotImageRecord[] image_records, ImageView shared_image_view, int selected_image_index) {
        Utils.openImageViewer(ItemReviewBaseActivity.this, shared_image_view,
                image_records,
                selected_image_index);
    }

    @Override
    public void openGroupDetails(AuctionLotDetailEntry entry) {
        // override in subclasses
    }

    public void on360ImageDisplayClick(AuctionLotDetailEntry entry, int selectedPosition) {
        // The records are copied into an ArrayList because putParcelableArrayListExtra only takes
        // an ArrayList; the entry must return a non-null array.
        Lot360ImagesRecord[] records = entry.get360ImagesRecords();

        final ArrayList<Lot360ImagesRecord> images_records = new ArrayList<>(records.length);
        Collections.addAll(images_records, records);

        final Intent activity_intent = new Intent(this, Lot360ImagesRecordsActivity.class);
        activity_intent.putParcelableArrayListExtra(Lot360ImagesRecordsActivity.EXTRA_RECORDS, images_records);
        activity_intent.putExtra(Lot360ImagesRecordsActivity.EXTRA_SELECTED_POSITION, selectedPosition);

        startActivity(activity_intent);
    }

    @Override
    public void handleActivityIntentResult(final int request_code, final int result_code, final Intent result) {
        // Only RESULT_OK results are acted on; cancelled logins and bids leave the screen as it
        // is. After a login the fragment redraws its own current lot detail so bid and watch
        // status reflect the new user, and then the userLoggedIn hook runs.
        LotItemReviewFragment fragment = getLotItemReviewFragment();

        // Check result.
        if (request_code == ARG_AUTH_REQUEST && result_code == RESULT_OK) {
            // Check fragments are available.
            if (null != fragment) {
                // Trigger a status refresh.
                fragment.showLotDetails(fragment.getLotDetail());
            }
            // Update UI.
            userLoggedIn();
        } else if (request_code == ARG_PLACEBID_REQUEST && result_code == RESULT_OK) {
            // Extract data.
            AuctionLotSummaryEntry lotSummaryEntry = result.getParcelableExtra(BasePlaceBidActivity.lotSummaryExtra);
            // Missing bid flag defaults to false, so the fragment is told no outbid is pending.
            boolean bid_placed = result.getBooleanExtra(BasePlaceBidActivity.bidPlacedExtra, false);

            // Update UI.
            if (null != fragment) {
                // Both the update flag and the fragment changes apply only when a fragment exists;
                // the flag is also still gated by the swipeable rule.
                setLotDetailsUpdated(true);
                fragment.setOutbidPending(bid_placed);
                // The second argument is true when the returned lot, its auction or the auction's
                // realtime server URL is null; for example, a lot whose auction has no realtime
                // URL passes true.
                fragment.setLot(lotSummaryEntry, (null == lotSummaryEntry || null == lotSummaryEntry.getAuction()
                        || null == lotSummaryEntry.getAuction().getRealtimeServerUrl()));
                // Called after setLot so the fragment's login update works on the lot that was
                // just returned.
                fragment.onUserLoggedIn();
            }
        }
    }

    /*
     * Override on user logged in if any view needs updating.
     * */
    public void userLoggedIn() {

    }

    @Override
    public void onAuthIntentCall(final Intent intent, final int request) {
        // The request code is ignored; every call goes through the login launcher, so its result
        // always arrives as ARG_AUTH_REQUEST.
        this.authActivityIntentLauncher.launch(intent);
    }

    public void startAuthActivity() {

        // With the Auth0 login feature on and no registered user, the Lock intent is started with
        // plain startActivity, so its result does not pass through handleActivityIntentResult.
        // Otherwise AuthActivity is launched for a result and told to return to this caller.
        if (DefaultBuildRules.getInstance().isFeatureAuth0Login() && !AuthController.getInstance().isRegistered()) {
            final Lock lock = BaseApplication.getAppInstance().getAuthLogin().getLock();
            this.startActivity(lock.newIntent(this));
        } else {
            final Intent i = new Intent(this, AuthActivity.class);
            i.putExtra(AuthActivity.ARG_RETURN_TO_CALLER, true);
            this.authActivityIntentLauncher.launch(i);
        }
    }

    /**
     * Decides the bidding path. A logged-in user is routed by registration: the bypass rule counts
     * as APPROVED, a registered auction uses its own pending state, and an unregistered auction
     * either counts as NONE under unified registration or goes to registration. A logged-out user
     * goes straight to login when showLogin is true, or sees a login-required dialog. The entry
     * must have an auction when the user is registered.
     */
    public void placeBidClick(final AuctionLotSummaryEntry entry, boolean showLogin, boolean isProxyBid, boolean isJumpTheBid, boolean isBuyNow) {
        if (AuthController.getInstance().isRegistered()) {
            final String auction_id = entry.getAuction().getId();
            final UserController user_controller = getUserController();
            final boolean auction_registered = user_controller.isRegisteredForAuction(auction_id);

            // The bypass rule is checked first, so it wins even when the user has a real
            // registration with another state, such as DECLINED.
            if (DefaultBuildRules.getInstance().isBypassingBidderRegistration()) {
                checkForUserRegistrationStatus(RegistrationEntry.PendingRegistrationState.APPROVED, isProxyBid, isJumpTheBid, isBuyNow);
            } else if (auction_registered) {
                final RegistrationEntry registration_entry = user_controller.getRegistration(auction_id);

                checkForUserRegistrationStatus(registration_entry.getPendingRegistrationState(), isProxyBid, isJumpTheBid, isBuyNow);
            } else {
                if (DefaultBuildRules.getInstance().useUnifiedRegistration()) {
                    checkForUserRegistrationStatus(RegistrationEntry.PendingRegistrationState.NONE, isProxyBid, isJumpTheBid, isBuyNow);
                } else {
                    String registrationUrl = DefaultBuildRules.getInstance().getFeatureAuctionRegistrationUrl();
                    if (!TextUtils.isEmpty(registrationUrl)) {
                        final Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The configured registration base URL and the auction id fill the
                        // registration_url format string, and the result opens in an external
                        // viewer.
                        intent.setData(Uri.parse(String.format(getString(R.string.registration_url), registrationUrl, entry.getAuction().getId())));
                        startActivity(intent);
                    } else {
                        final Intent intent = new Intent(this, BidderRegistrationActivity.class);
                        // The auction is handed to the registration screen through the static data
                        // holder, not an intent extra.
                        AuctionSummaryEntryDataHolder.setData(entry.getAuction());
                        intent.putExtra("registrationType", 0);
                        startActivity(intent);
                    }
                    // Tracked only on the non-unified, unregistered path, for both the URL and the
                    // in-app registration screen.
                    AnalyticsUtils.getInstance().trackEvent(
                            "App",
                            "ItemDetails",
                            "RegisterToBid", null
                    );
                }
            }
        } else {
            if (showLogin) {
                startAuthActivity();
            } else {
                final AlertDialog.Builder hc_alert_dialog_builder_place_bid =
                        new AlertDialog.Builder(this);

                hc_alert_dialog_builder_place_bid
                        .setTitle(R.string.error_title_unknown)
                        .setMessage(R.string.dialog_login_required_placebid)
                        .setPositiveButton(R.string.btnLogin, new DialogClickListener(this, 3))
                        .setNeutralButton(R.string.btnCancel, null)
                        .show();
            }
        }
    }

    public void checkForUserRegistrationStatus(RegistrationEntry.PendingRegistrationState pendingRegistrationState, boolean isProxyBid, boolean isJumpTheBid, boolean isBuyNow) {
        // NONE, PENDING and APPROVED all go on to bidding checks; DECLINED shows the contact
        // dialog; any other state does nothing.
        switch (pendingRegistrationState) {
            case NONE:
            case PENDING:
            case APPROVED: {
                AuctionLotSummaryEntry auction_info;
                // Prefers the fragment's loaded lot detail and falls back to the activity's
                // summary entry; one of them must be non-null, or getAuction below fails.
                if (getLotItemReviewFragment() != null && getLotItemReviewFragment().getLotDetail() != null) {
                    auction_info = getLotItemReviewFragment().getLotDetail();
                } else {
                    auction_info = getAuctionLotSummaryEntry();
                }

                AuctionSummaryEntry auction = auction_info.getAuction();

                // True only for a real-estate hybrid build where the auction has exactly one lot
                // and is timed. For example, with a one-lot timed auction, PENDING shows the
                // pending dialog, and an auction that has not started and is not timed-then-live
                // shows a crouton; both skip bidding.
                boolean onSingleTimedAuctionLot = (DefaultBuildRules.getInstance().isRealEstateHybrid() && auction != null &&
                        auction.getLotCount() == 1 && auction.isTimedAuction());

                if (onSingleTimedAuctionLot && pendingRegistrationState == RegistrationEntry.PendingRegistrationState.PENDING) {
                    StaticNavigationHandler.showPendingRegistrationDialog(ItemReviewBaseActivity.this);
                    break;
                } else if (onSingleTimedAuctionLot && !(auction.isStarted() || auction.isTimedThenLiveAuction())) {
                    CroutonWrapper.showAlert(this, R.string.auction_not_started_yet);
                    break;
                }

                // Buy now skips the place-bid screen and submits a bid at the lot's minimum
                // auto-sell price straight away. The onEventMainThread overloads below react to
                // bid submit response and error events.
                if (isBuyNow) {
                    //hit the buy now controller
                    BidController bidController = BaseApplication.getAppInstance().getBidController();
                    String autoSellValue = auction_info.getMinimumAutoSellPrice().getValue();

                    BidEntry bidEntry = new BidEntry();

                    bidEntry.setMaxBid(autoSellValue);

                    bidController.submitBid(auction_info.getAuction().getId(), auction_info.getId(), bidEntry);
                } else {

                    // DEFAULT_MODE is always replaced below: 2 for a proxy bid, 1 otherwise.
                    int mode = PlaceBidActivity.DEFAULT_MODE;

                    Class<?> placeBidActivityClass = PlaceBidActivity.class;
                    try {
                        // Uses the brand-specific place-bid subclass when the build includes it
                        // and falls back to the standard PlaceBidActivity when the class can't be
                        // found.
                        placeBidActivityClass = Class.forName("com.fentazo.auctions.ui.branding.PlaceBidActivityBrandImpl");
                    } catch (ClassNotFoundException e) {
                        placeBidActivityClass = PlaceBidActivity.class;
                    }

                    final Intent bidding_intent = new Intent(this, placeBidActivityClass);
                    // Same source order as above: fragment lot detail first, activity summary
                    // entry second.
                    if (getLotItemReviewFragment() != null && getLotItemReviewFragment().getLotDetail() != null) {
                        bidding_intent.putExtra("auction_info", getLotItemReviewFragment().getLotDetail());
                    } else {
                        bidding_intent.putExtra("auction_info", getAuctionLotSummaryEntry());
                    }

                    if (isProxyBid) {
                        mode = 2;
                    } else {
                        mode = 1;
                    }
                    bidding_intent.putExtra(".mode", mode);
                    bidding_intent.putExtra(BasePlaceBidActivity.jumpTheBidExtra, isJumpTheBid);

                    // Launched through the place-bid launcher so the outcome comes back as
                    // ARG_PLACEBID_REQUEST with the updated lot and bid flag.
                    this.placeBidActivityIntentLauncher.launch(bidding_intent);
                }
                break;
            }
            case DECLINED:
                showDeclinedRegistrationDialog();
                break;
        }
    }

    public void onEventMainThread(BidSubmitResponseEvent bidSubmitResponseEvent) {
        // Any successful bid submission marks the lot data as changed, subject to the swipeable
        // rule in setLotDetailsUpdated.
        setLotDetailsUpdated(true);
    }

    public void initWatchActionBarItem(MenuItem watchItem) {
        // Without a fragment the watch icon is left as inflated.
        final LotItemReviewFragment fragment = getLotItemReviewFragment();
        if (fragment != null) {
            setActionBarItemWatchIcon(watchItem, fragment.isLotWatched());
        }
    }

    private void setActionBarItemWatchIcon(final MenuItem menuItem, final boolean watched) {
        // Each link in the app, branding and colour chain may be null; any missing link counts as
        // not white theme.
        final BaseApplication app = BaseApplication.getAppInstance();
        final BrandingController brandingController = (app == null ? null : app.getBrandingController());
        final ColorManager colorManager = (brandingController == null ? null : brandingController.getColorManager());
        final boolean whiteTheme = (colorManager != null && colorManager.isUsingWhiteTheme());
        if (watched) {
            // The white theme uses the dark icon variants, so the icon stays visible on a light
            // bar.
            menuItem.setIcon(whiteTheme ? R.drawable.icon_menu_watched_dark : R.drawable.icon_menu_watched);
        } else {
            menuItem.setIcon(whiteTheme ? R.drawable.icon_menu_watch_dark : R.drawable.icon_menu_watch);
        }
    }

    public void sendContactUsEmail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type narrows the chooser to email apps; only the recipient is filled
        // in.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{DefaultBuildRules.getInstance().getContactEmailAddress()});
        startActivity(Intent.createChooser(intent, getString(R.string.send_email_title)));
    }

    public void callContactUsNumber() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + DefaultBuildRules.getInstance().getContactPhoneNumber())));
    }

    public void showDeclinedRegistrationDialog() {

        // Only null counts as missing, so an empty configured phone or email still gets a button.
        boolean hasContactPhone = DefaultBuildRules.getInstance().getContactPhoneNumber() != null;
        boolean hasContactEmail = DefaultBuildRules.getInstance().getContactEmailAddress() != null;

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ItemReviewBaseActivity.this)
                .setTitle(R.string.registration_declined_title)
                .setMessage(getString(R.string.registration_declined_dialog_message, getString(R.string.app_name)))
                .setNeutralButton(R.string.btnOK, null);

        DialogClickListener phoneDialogListener = new DialogClickListener(this, 1);
        DialogClickListener emailDialogListener = new DialogClickListener(this, 2);

        // OK is always present. A phone number takes the positive button, and email takes it only
        // when there is no phone; with both, email moves to the negative button. With neither,
        // only OK appears.
        if (hasContactPhone || hasContactEmail) {
            alertDialogBuilder.setPositiveButton(hasContactPhone ? R.string.registration_contact_us :
                    R.string.registration_contact_us_email, hasContactPhone ? phoneDialogListener : emailDialogListener);
            if (hasContactPhone && hasContactEmail) {
                alertDialogBuilder.setNegativeButton(R.string.registration_contact_us_email, emailDialogListener);
            }
        }

        alertDialogBuilder.show();
    }

    @Override
    public void onWatchLotError(Exception e) {
        // Rebuilding the menu resets the watch icon from the fragment, undoing the optimistic flip
        // made when the item was tapped.
        CroutonWrapper.showAlert(this, R.string.details_watch_item_error);
        invalidateOptionsMenu();
    }

    /**
     * Watch-item taps call this before the fragment changes, passing the target state; subclasses
     * can override it to add behaviour.
     */
    public void onLotWatchStatusChanged(MenuItem watchItem, boolean watched) {
        setActionBarItemWatchIcon(watchItem, watched);
    }

    @Override
    public abstract void onWatchLot(AuctionLotSummaryEntry auctionLotSummaryEntry, boolean setWatch);

    @Override
    public void onWatchArtistError(Exception e) {

    }

    public void setLotDetailsUpdated(boolean isLotDetailsUpdated) {
        // With the swipeable feature off, the flag keeps its previous value, false unless set
        // elsewhere, whatever is passed in.
        if (DefaultBuildRules.getInstance().isFeatureLotDetailsSwipeable()) {
            this.isLotDetailsUpdated = isLotDetailsUpdated;
        }
    }

    public void onEventMainThread(final BidSubmitErrorEvent event) {
        // Registration-required errors show the build's custom message when it is non-empty and
        // the original error otherwise; server and service errors are shown as-is; any other error
        // is replaced by the generic unknown-error text.
        if (event.getError() instanceof AuctionRegistrationRequiredException) {
            String errorAuctionRegistrationRequired = DefaultBuildRules.getInstance().errorMessageAuctionRegistrationRequired();
            if (!TextUtils.isEmpty(errorAuctionRegistrationRequired)) {
                ClientErrorWrapper.showErrorCrouton(ItemReviewBaseActivity.this, new Throwable(errorAuctionRegistrationRequired));
            } else {
                ClientErrorWrapper.showErrorCrouton(ItemReviewBaseActivity.this, event.getError());
            }
        } else if (event.getError() instanceof ServerException || event.getError() instanceof ServiceErrorException) {
            ClientErrorWrapper.showErrorCrouton(ItemReviewBaseActivity.this, event.getError());
        } else {
            ClientErrorWrapper.showErrorCrouton(ItemReviewBaseActivity.this, new Throwable(getString(R.string.error_unknown)));
        }
    }

    /**
     * Routes through onLotItemClick so that a subclass override of it also applies to clicks
     * dispatched from outside.
     */
    public void dispatchLotItemClick(int position, AuctionLotSummaryEntry lotItem) {
        onLotItemClick(position, lotItem);
    }
}

/*
 * Hosts one LotQueryFragment for a lot list whose URL, mode, display type and title arrive as
 * intent extras, and links the jump-to-lot menu and the search view to the jump popup. onCreate
 * reads the extras, adds the fragment only if none exists and, for display type 1, turns off the
 * menu drawer and shows the overlays. Results from request code 1222 either reload the list or
 * patch the returned lot into it. isDetailsPaneVisible returns false, so onStart always goes to
 * trackPastAuctionView, which records a view only in lots mode 1.
 */
package com.fentazo.auctions.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.DefaultBuildRules;

import urls.FragmentTransactionHelper;

public class CatalogTwoPaneActivity extends CatalogBaseActivity {

    /**
     * Intent extra keys, built with FragmentTransactionHelper.concat from the class name and a
     * suffix.
     */
    public static final String titleKey = FragmentTransactionHelper.concat("CatalogTwoPaneActivity", ".title");
    public static final String lotsModeKey = FragmentTransactionHelper.concat("CatalogTwoPaneActivity", ".lotsMode");
    public static final String lotsTypeKey = FragmentTransactionHelper.concat("CatalogTwoPaneActivity", ".lotsType");
    public static final String lotsUrlKey = FragmentTransactionHelper.concat("CatalogTwoPaneActivity", ".lotsUrl");

    /**
     * Set to 0, 1 or 2 from the type extra. Only 1 enables jump-to-lot and disables the menu
     * drawer.
     */
    public int lotsDisplayMode;
    /**
     * Kept from createCatalogOptionsMenu so onOptionsItemSelected can expand the search item.
     */
    public Menu menu;
    public int lotsMode;
    public String lotsUrl;

    public void addLotQueryFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // A fragment restored on recreation already fills the container, so no second fragment is
        // added.
        if (fm.findFragmentById(R.id.fragmentLotQuery) == null) {
            LotQueryFragment fragment;
            int mode = lotsMode;
            // Lots mode 1 is passed to the fragment as mode 8. Every other mode is passed
            // unchanged.
            if (mode == 1) {
                mode = 8;
            }
            fragment = LotQueryFragment.createInstance(lotsUrl, mode);
            FragmentTransaction ft = fm.beginTransaction();
            // Sets only enter and exit animations. The zeros leave the pop animations unset.
            ft.setCustomAnimations(R.anim.anim_slide_in_left,
                R.anim.anim_slide_out_right, 0, 0);
            ft.add(R.id.fragmentLotQuery, fragment);
            ft.commit();
        }
    }

    public void trackPastAuctionView() {
        if (lotsMode == 1) {
            AnalyticsUtils.getInstance().trackView("PastAuctionLotsScreen");
        }
    }

    @Override
    public final boolean createCatalogOptionsMenu(Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        // A white theme selects the dark menu variant. A missing color manager counts as not
        // white.
        final ColorManager colorManager = AppHelpers.brandingColorManager();

        final boolean isUsingWhiteTheme = colorManager != null && colorManager.isUsingWhiteTheme();
        inflater.inflate(isUsingWhiteTheme ? R.menu.catalog_two_pane_menu_dark : R.menu.catalog_two_pane_menu, menu);

        // For example, with the feature enabled and lotsDisplayMode 2, the jump item is hidden.
        // With mode 1 it stays visible and its title is transformed.
        final boolean shouldShowJumpToLot = DefaultBuildRules.getInstance().isJumpToLotEnabled()
                                            && lotsDisplayMode == 1;

        MenuItem jumpMenuItem = menu.findItem(R.id.menu_jump_to_lot);
        if (jumpMenuItem != null) {
            if (!shouldShowJumpToLot) {
                jumpMenuItem.setVisible(false);
            } else {
                final String originalItemTitle = jumpMenuItem.getTitle().toString();
                jumpMenuItem.setTitle(BrandingController.transformToHybridText(originalItemTitle));
            }
        }
        this.menu = menu;
        return true;
    }

    @Override
    public void handleActivityIntentResult(int requestCode, int resultCode, Intent data) {
        super.handleActivityIntentResult(requestCode, resultCode, data);
        // Only RESULT_OK results for request 1222 are handled. Other codes get only the base
        // handling.
        if (requestCode == 1222) {
            if (resultCode == RESULT_OK) {
                final LotQueryFragment fragment = getLotQueryFragment();
                final boolean isFeatureLotDetailsSwipeable = DefaultBuildRules.getInstance().isFeatureLotDetailsSwipeable();
                // With swipeable details, a registered user and the refresh flag, the position is
                // cleared and the list reloaded, and no single lot is patched.
                if (isFeatureLotDetailsSwipeable && AuthController.getInstance().isRegistered()
                        && data.getBooleanExtra(LotItemReviewFragment.EXTRA_REFRESH_LOTS, false)
                        && fragment != null) {
                    // clear position and reload
                    mLastItemSelectedPos = -1;
                    fragment.refresh();
                    return;
                }

                AuctionLotSummaryEntry lot = data.getParcelableExtra(LotItemReviewFragment.EXTRA_RESULT_LOT);
                // A lot is patched only when a lot came back, a row was selected and the fragment
                // exists. Swipe mode first recomputes the position, because the user may have
                // moved to another lot.
                if (lot != null && mLastItemSelectedPos > -1 && fragment != null) {
                    mLastItemSelected = lot;

                    // Retrieve the lot position when dealing with swipe details:
                    if (isFeatureLotDetailsSwipeable) {
                        mLastItemSelectedPos = fragment.getLastSwipeLotsPosition(lot);
                    }

                    // Watched lots are not updated in the list here.
                    if (!mLastItemSelected.isWatched()) {
                        // Update the item here, if the lot is "unwatched":
                        fragment.updateItem(mLastItemSelectedPos, lot);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String title = bundle.getString(titleKey);
            if (title != null) {
                setTitle(title);
            }

            // getInt gives 0 for a missing key, so absent extras mean lots mode 0 and display mode
            // 0. Any type other than 1 or 2, for example 5, also maps to display mode 0.
            lotsMode = bundle.getInt(lotsModeKey);
            int type = bundle.getInt(lotsTypeKey);
            switch (type) {
                case 1:
                    lotsDisplayMode = 1;
                    break;
                case 2:
                    lotsDisplayMode = 2;
                    break;
                default:
                    lotsDisplayMode = 0;
                    break;
            }
            lotsUrl = bundle.getString(lotsUrlKey);
        }

        // Runs after the extras are read, because the fragment is created from lotsUrl and
        // lotsMode.
        addLotQueryFragment();

        setActionBarDrawerIndicatorEnabled(false);
        // Display mode 1 locks the drawer and shows the jump-to-lot and lots overlays. Other modes
        // keep the drawer available.
        if (lotsDisplayMode == 1) {
            setMenuDrawerEnabled(false);

            // show jump to lot overlay view, if required
            showJumpToLotOverlayIfNeeded();
            showLotsOverlay();
        } else {
            setMenuDrawerEnabled(true);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Other items go to the base class. The jump item expands the search view, whose text then
        // drives the jump popup.
        if (menuItem.getItemId() != R.id.menu_jump_to_lot) {
            return super.onOptionsItemSelected(menuItem);
        }
        if (menu != null) {
            final MenuItem searchMenuItem = menu.findItem(R.id.menu_search);
            if (searchMenuItem != null) {
                searchMenuItem.expandActionView();
            }
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isDetailsPaneVisible()) {
            onDetailsPaneShown();
        } else {
            trackPastAuctionView();
        }
    }

    @Override
    public final AuctionSummaryEntry getAuction() {
        return mAuction;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_catalog_twopane;
    }

    /**
     * Empty hook, called from onStart and showDetailsPane.
     */
    public void onDetailsPaneShown() {
    }

    @Override
    public final boolean isDetailsPaneVisible() {
        // the details pane is never displayed in this screen
        return false;
    }

    @Override
    public final void showDetailsPane() {
        onDetailsPaneShown();
    }

    @Override
    public final void hideDetailsPane() {
        // Hiding the pane counts as a view of the list, which is tracked only in lots mode 1.
        trackPastAuctionView();
    }

    @Override
    public final boolean isMultiPane() {
        return getResources().getBoolean(R.bool.auction_lots_details_multi_pane);
    }

    @Override
    public final void onSearchClick() {
        // In this screen, search opens the jump-to-lot popup, closing the search view hides it,
        // and each text change below updates its text.
        showJumpToLopPopup();
    }

    @Override
    public final void onWatchLot(AuctionLotSummaryEntry lot, boolean watched) {
        // nothing to do in this screen
    }

    @Override
    public final void onSearchViewClose() {
        hideJumpToLopPopup();
    }

    @Override
    public final void onSearchViewQueryTextChange(boolean fromLocalVoiceSearch, String query) {
        updateJumpToLotPopupText(query);
    }

    @Override
    public final void navigateUp() {
        // Up navigation behaves like the back button.
        getOnBackPressedDispatcher().onBackPressed();
    }
}

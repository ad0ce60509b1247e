/*
 * Watched-lots screen built on CatalogTwoPaneActivity. A tabbed ViewPager2 holds the lists, and
 * the adapter's currentFragment serves as the LotQueryFragment for the parent's logic. When a lot
 * review returns under request code 1222, the list is refreshed in full, the lot is removed if it
 * is no longer watched, or its row gets the user's stored bid. Bus events for bid responses, bid
 * errors and watch changes work on the shared mLastItemSelected and mLastItemSelectedPos.
 * DefaultBuildRules flags decide which menu items show, and every resume refreshes the user
 * profile.
 */
package com.fentazo.auctions.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.databinding.ActivityWatchLotListBinding;
import com.fentazo.auctions.event.BidSubmitErrorEvent;
import com.fentazo.auctions.event.BidSubmitResponseEvent;
import com.fentazo.auctions.event.WatchItemSuccessEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.svc.node.TimedAuctionBidEntry;
import com.fentazo.auctions.ui.widget.FixedSlidingTabLayout;
import com.fentazo.auctions.ui.widget.FixedSlidingTabLayoutHelper;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.MenuDrawerActivity;

public class WatchedLotsActivity extends CatalogTwoPaneActivity {

    public ViewPager2 pager;
    public FixedSlidingTabLayout pagerTabs;
    public WatchedLotsPagerAdapter pagerAdapter;

    public static final int INITIAL_POSITION = 0;
    public int pageIndex = 0;

    /**
     * Returns null until onCreate has built the adapter, and otherwise casts whichever page the
     * adapter reports as current.
     */
    @Override
    public LotQueryFragment getLotQueryFragment() {
        return pagerAdapter == null ? null : (LotQueryFragment) pagerAdapter.currentFragment;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_watch_lot_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(BrandingController.transformToHybridText(getString(R.string.activity_title_watched_lots)));

        pagerAdapter = new WatchedLotsPagerAdapter(
                this, getSupportFragmentManager(), getLifecycle());

        // A pager already found is reused rather than looked up again.
        if (pager == null) {
            pager = (ViewPager2) findViewById(R.id.viewPager);
        }

        // Clear any previous adapter before attaching the new one
        pager.setAdapter(null);
        pager.setAdapter(pagerAdapter);
        pager.registerOnPageChangeCallback(new WatchedLotsPageChangeListener(this));


        setActionBarDrawerIndicatorEnabled(true);

        pagerTabs = (FixedSlidingTabLayout) findViewById(R.id.slidingTabs);

        if (pagerTabs != null) {
            if (DefaultBuildRules.getInstance().isUsingCustomViewPagerBackground()) {
                int tabColor = ContextCompat.getColor(this, R.color.footer_background_color);
                int indicatorHeight = getResources().getInteger(R.integer.viewpager_selected_tab_indicator_view_height);
                pagerTabs.setDefaultDividerHeight(indicatorHeight);
                pagerTabs.setBackgroundColor(getResources().getColor(R.color.tab_background_grey));
                pagerTabs.setCustomTabColorizer(new TabColorizer(tabColor));
                // Only the custom-background branch adds the tab colour listener; the default
                // branch just sets the text and indicator colours.
                pagerTabs.setOnPageChangeListener(new WatchedLotsTabColorListener(this));
            } else {
                int textColor = ContextCompat.getColor(this, R.color.toolbar_sliding_tab_text_color);
                int indicatorColor = ContextCompat.getColor(this, R.color.toolbar_sliding_tab_selection_color);
                FixedSlidingTabLayoutHelper.setSlidingLayoutColors(pagerTabs, textColor, indicatorColor);
            }
            // Attached after the pager has its adapter, as in the other branch order.
            pagerTabs.setViewPager(pager, new androidx.camera.camera2.internal.compat.workaround.ListPageLimiter(22, this));

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // These lookups run after the superclass call and need menu_rateus, menu_search and
        // menu_refresh to be in the menu; findItem returns null for a missing id.
        MenuItem rateUs = menu.findItem(R.id.menu_rateus);

        rateUs.setVisible(DefaultBuildRules.getInstance().isRateUsOnWatchedLotsViewEnabled());


        //SEARCH ON WATCHED SCREEN
        MenuItem mSearch = menu.findItem(R.id.menu_search);
        mSearch.setVisible(DefaultBuildRules.getInstance().isSearchOnWatchedLotsViewEnabled());
        // The search listener is set even when the search item is hidden.
        mSearchView.setOnQueryTextListener(new SearchQueryListener(this,mSearch, 4));

        // Placed after the individual visibility settings so that this flag overrides them and
        // hides refresh, rate-us and search together.
        if (DefaultBuildRules.getInstance().hideMenuItemsOnWatchedLotsScreen()){
            menu.findItem(R.id.menu_refresh).setVisible(false);
            rateUs.setVisible(false);
            mSearch.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem refresh = menu.findItem(R.id.menu_refresh);
        boolean refreshItemVisible = DefaultBuildRules.getInstance().isRefreshOnWatchedLotsViewEnabled();
        refresh.setVisible(refreshItemVisible);

        // When refresh is hidden, the method returns true without calling the superclass.
        if (!refreshItemVisible) {
            return true;
        } else {
            return super.onPrepareOptionsMenu(menu);
        }
    }


    @Override
    public void handleActivityIntentResult(int requestCode, int resultCode, Intent data) {
        super.handleActivityIntentResult(requestCode, resultCode, data);
        if (requestCode == 1222) {
            if (resultCode == RESULT_OK) {
                boolean rotationEnabled = DefaultBuildRules.getInstance().isFeatureLotDetailsSwipeable();
                // Full refresh path: this needs swipeable details, a registered user and the
                // review result asking for a refresh. It resets the remembered position to -1
                // before reloading.
                if (rotationEnabled && AuthController.getInstance().isRegistered() && data.getBooleanExtra(LotItemReviewFragment.EXTRA_REFRESH_LOTS, false)) {
                    LotQueryFragment currentFragment = getLotQueryFragment();
                    if (currentFragment != null) {
                        mLastItemSelectedPos = -1;
                        currentFragment.refresh();
                    }
                } else {
                    mLastItemSelected = data.getParcelableExtra(LotItemReviewFragment.EXTRA_RESULT_LOT);

                    LotQueryFragment currentFragment = getLotQueryFragment();

                    if (mLastItemSelected != null) {

                        if (rotationEnabled && (currentFragment != null)) {
                            // With swiping on, the position is looked up from the returned lot in
                            // the fragment's swipe list instead of using the tapped position.
                            mLastItemSelectedPos = currentFragment.getLastSwipeLotsPosition(mLastItemSelected);
                        }
                        // A lot that comes back unwatched is dropped from the list. Under the
                        // brand flag the fragment decides by position alone; otherwise both the
                        // position and the lot are passed.
                        if (currentFragment != null && !mLastItemSelected.isWatched()) {
                            boolean isBonhams = DefaultBuildRules.getInstance().isBonhamsBrand();
                            if (isBonhams) {
                                getLotQueryFragment().removeItemIfNeeded(mLastItemSelectedPos);
                            } else {
                                currentFragment.removeItem(mLastItemSelectedPos, mLastItemSelected);
                            }
                        } else if (mLastItemSelectedPos > -1 && mLastItemSelected != null) {
                            // Copy the user's bid for this lot from their registration

                            UserController userController =
                                    BaseApplication.getAppInstance().getUserController();

                            // If the user has no registrations loaded, nothing is copied and the
                            // row is not updated. The auction id comes from mAuction when it is
                            // set, otherwise from the lot's own auction.
                            if (userController.registrations != null) {
                                RegistrationEntry reg = userController.getRegistration(
                                        (mAuction == null ? mLastItemSelected.getAuction() : mAuction).getId());

                                if (reg != null) {
                                    BidEntry[] bidEntries = reg.getBids();

                                    // Every bid is checked, so if several bids match the lot id,
                                    // the last one wins.
                                    for (BidEntry bid : bidEntries) {
                                        if (bid.getLotId().equals(mLastItemSelected.getId())) {
                                            mLastItemSelected.setBidEntry(bid);
                                        }
                                    }
                                }
                                if (getLotQueryFragment() != null) {
                                    getLotQueryFragment().updateItem(mLastItemSelectedPos, mLastItemSelected);
                                }
                            }
                        }

                    }

                    // If the removals have left the current list empty, it is reloaded.
                    if (currentFragment != null && currentFragment.getLots().size() == 0) {
                        currentFragment.refresh();
                    }
                }
            }
        }

    }

    @Override
    public MenuDrawerActivity.MenuDrawerOption getSelectedMenuDrawerOption() {
        return MenuDrawerActivity.MenuDrawerOption.WATCHED_LOTS;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onMenuDrawerStateChanged(int newState) {
        super.onMenuDrawerStateChanged(newState);

        // Only when the new state is 0: the tabs are hidden while the menu drawer is visible and
        // shown again otherwise.
        if (newState == 0 && pagerTabs != null) {
            pagerTabs.setVisibility(
                    this.isMenuDrawerVisible() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean useDataBinding(ViewGroup rootElem) {
        ActivityWatchLotListBinding binding = DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.activity_watch_lot_list, rootElem, true, null);

        binding.setColorManager(BaseApplication.getAppInstance().getBrandingController().getColorManager());
        return true;
    }

    @Override
    public void onDetailsPaneShown() {
        // Do nothing
    }

    @Override
    public void addLotQueryFragment() {

    }

    @Override
    public void onEventMainThread(BidSubmitResponseEvent bidSubmitResponseEvent) {
        // Marks the lot details as updated, copies the timed-auction bid when present and then the
        // bid entry onto mLastItemSelected. The row at mLastItemSelectedPos is then redrawn; both
        // values must already be set by a prior selection.
        this.setLotDetailsUpdated(true);
        TimedAuctionBidEntry timedBid = bidSubmitResponseEvent.timedAuctionBid;
        if (timedBid != null) {
            mLastItemSelected.setTimedAuctionBid(timedBid);
        }
        mLastItemSelected.setBidEntry(bidSubmitResponseEvent.bidEntry);
        if (getLotQueryFragment() != null) {
            getLotQueryFragment().updateItem(mLastItemSelectedPos, mLastItemSelected);
        }
    }

    @Override
    public void onEventMainThread(BidSubmitErrorEvent bidSubmitErrorEvent) {
        ClientErrorWrapper.showErrorCrouton(this, bidSubmitErrorEvent.getError());
    }

    @Override
    public void onEventMainThread(WatchItemSuccessEvent watchItemSuccessResponse) {
        // The log tag is the parent class name, not this class.
        LogUtil.LOGD("CatalogTwoPaneActivity", "(%s) WatchItemSuccessResponse",
                watchItemSuccessResponse.lotId);

        // Single column list: drop the lot once it is no longer watched
        if (this.getResources().getInteger(R.integer.watched_lot_list_number_of_columns) == 1
                && getLotQueryFragment() != null && !watchItemSuccessResponse.watched) {
            // Removes using the remembered position and lot, not the lotId carried by the event.
            getLotQueryFragment().removeItem(mLastItemSelectedPos, mLastItemSelected);
        }
    }


    @Override
    public void trackPastAuctionView() {
        // Records this screen under the name "WatchedLotsScreen".
        AnalyticsUtils.getInstance().trackView("WatchedLotsScreen");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the profile is reloaded each time the screen comes back to the
        // front.
        getUserController().refreshUserProfile();
    }
}

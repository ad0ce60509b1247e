/*
 * Phone presenter that places a single LotQueryFragment in the fragmentLotQuery container and
 * manages the toolbar menu around it. init, which also runs from the base constructor, builds the
 * lot query from past or upcoming mode, commits the fragment and may show a blinking live badge.
 * createCatalogOptionsMenu inflates a theme-dependent menu, then setUpToolbar sets item titles,
 * visibility and search styling, so it needs init to have created the fragment first. Item updates
 * go to the fragment in the container, or to the current tab's fragment when the activity is a
 * CatalogResultsActivity.
 */
package com.fentazo.auctions.util;

import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.CatalogResultsActivity;

public class AuctionLotsActivityPhonePresenterDefaultImpl extends AuctionLotsActivityPhonePresenter {
    /**
     * Tab positions in the CatalogResultsActivity pager, used by updateItem.
     */
    private static final int INDEX_TAB_PAST = 1;
    private static final int INDEX_TAB_UPCOMING = 0;

    /**
     * The base constructor calls init(false), which dispatches to the override below, so the lot
     * fragment is created during construction.
     */
    public AuctionLotsActivityPhonePresenterDefaultImpl(AuctionLotsActivity activity, AuctionSummaryEntry auction) {
        super(activity, auction);
    }

    @Override
    public void createCatalogOptionsMenu(Menu menu) {
        super.createCatalogOptionsMenu(menu);
        // Kept so that setUpToolbar and updateMenuItems can change items later.
        this.menu = menu;

        // create menus based on current brand theme
        BrandingController controller = null;
        // A missing application, branding controller or colour manager at any step leads to the
        // non-white menu and a null colour manager.
        BaseApplication baseApplication = BaseApplication.getAppInstance();
        if(baseApplication != null) {
            controller = baseApplication.getBrandingController();
        }

        ColorManager colorManager = null;
        if(controller != null) {
            colorManager = controller.getColorManager();
        }

        boolean isWhiteTheme = colorManager != null && colorManager.isUsingWhiteTheme();
        mActivity.getMenuInflater().inflate(isWhiteTheme ? R.menu.auction_lots_menu_dark : R.menu.auction_lots_menu, menu);
        // Runs after the menu is stored and inflated, since it looks up items in it and also needs
        // lotQueryFragment.
        setUpToolbar(colorManager);

        mActivity.colorizeToolbar();
    }
    @Override
    public void init(boolean noLotFragment) {
        // The base ignores the flag, so false is passed regardless of noLotFragment.
        super.init(false);
        String queryString = null;
        // Past mode builds the query from the auction's lot URL, and upcoming mode uses the shared
        // upcoming-lots helper; with no auction the query stays null.
        if (mActivity.pastAuctionMode) {
            if (auction != null) {
                queryString = new AuctionsApiUrlParamBuilder(auction.getLotUrl(), true).build();
            }
        } else {
            if (auction != null) {
                queryString = LotUtil.prepareUrlForUpcomingLots(auction);
            }
        }

        if (!noLotFragment) {
            int pagerAdapterBaseMode = 0;
            if (DefaultBuildRules.getInstance().isTimedChoiceBidding()) {
                if (auction != null && auction.isTimedAuction()) {
                    // mode used for timed auctions with choice bidding
                    pagerAdapterBaseMode = 101;
                }
            }
            lotQueryFragment = LotQueryFragment.createInstance(queryString, pagerAdapterBaseMode);
            lotQueryFragment.setAuction(auction);
            FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Uses replace rather than add, so re-running init swaps out the previous fragment in
            // the container.
            transaction.replace(R.id.fragmentLotQuery, lotQueryFragment, null);
            transaction.commit();
            // The live badge is only considered when a lot fragment is created.
            initLiveSales();
        }
    }

    public void initLiveSales() {
        boolean isLiveSales = DefaultBuildRules.getInstance().isLiveSalesEnabled();
        boolean hasRealTimeUrl = auction != null && auction.getRealtimeServerUrl() != null;
        // The badge needs live sales enabled, a realtime server URL on the auction and the badge
        // rule enabled; a layout without the badge skips it.
        if (isLiveSales && hasRealTimeUrl && DefaultBuildRules.getInstance().isJoinLiveAuctionNowBadgeEnabled()) {
            View goLive = mActivity.findViewById(R.id.live_now_clickable_badge);

            if( goLive == null ) {
                return;
            }

            goLive.setVisibility(View.VISIBLE);
            // The activity receives the click, so it must implement View.OnClickListener.
            goLive.setOnClickListener(mActivity);
            Animation blinkingAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.anim_blink);
            goLive.startAnimation(blinkingAnimation);
        }
    }

    @Override
    public void onSearchViewClose() {
        // Page 0 is the details page, so the jump-to-lot popup is left alone there; with no pager
        // the popup is always handled.
        if (viewPager != null && viewPager.getCurrentItem() == 0) {
            return;
        }

        mActivity.hideJumpToLopPopup();
    }

    @Override
    public void onSearchViewQueryTextChange(boolean isEmpty, String query) {
        if (viewPager != null && viewPager.getCurrentItem() == 0) {
            return;
        }

        mActivity.updateJumpToLotPopupText(query);
    }

    @Override
    public void updateItem(final int itemType, AuctionLotSummaryEntry updateItem) {
        // The default target is the fragment currently in the container; if the lookup finds
        // nothing, the field is null and the update is dropped.
        LotQueryFragment lotFragment = (LotQueryFragment) mActivity.getSupportFragmentManager().findFragmentById(R.id.fragmentLotQuery);

        // In a catalog activity, the current tab's fragment replaces it; other tab positions or a
        // null pager keep the container fragment.
        if(mActivity instanceof CatalogResultsActivity) {
            final CatalogResultsActivity catalogActivity = ((CatalogResultsActivity) mActivity);
            if(catalogActivity.viewPager != null) {
                switch (catalogActivity.viewPager.getCurrentItem()) {
                    case INDEX_TAB_UPCOMING:
                        lotFragment = (LotQueryFragment) catalogActivity.pagerAdapter.fragments.get(INDEX_TAB_UPCOMING);
                        break;
                    case INDEX_TAB_PAST:
                        lotFragment = (LotQueryFragment) catalogActivity.pagerAdapter.fragments.get(INDEX_TAB_PAST);
                        break;
                }
            }
        }

        if(lotFragment != null) {
            lotFragment.updateItem(itemType, updateItem);
        }
    }

    public void setUpToolbar(ColorManager colorManager) {

        boolean isJumpToLot = BaseApplication.getAppInstance().getResources().getBoolean(R.bool.show_jump_to_menu_option);
        // Jump-to-lot is shown only when the resource flag is on and the current lot list is not
        // filtered.
        isJumpToLot = (isJumpToLot && !lotQueryFragment.isFiltered()) ? true : false;

        MenuItem jumpToLotItem = menu.findItem(R.id.menu_jump_to_lot);
        if (jumpToLotItem != null) {
            jumpToLotItem.setTitle(BrandingController.transformToHybridText(jumpToLotItem.getTitle().toString()));
            jumpToLotItem.setVisible(isJumpToLot);
        }

        boolean isRateUs = BaseApplication.getAppInstance().getResources().getBoolean(R.bool.show_rate_us_menu_option);
        MenuItem rateUs = menu.findItem(R.id.menu_rateus);
        if (rateUs != null) {
            rateUs.setVisible(isRateUs);
        }

        int showRefreshActionType = MenuItem.SHOW_AS_ACTION_ALWAYS;

        // Refresh stays pinned to the bar only when neither optional item is shown; otherwise it
        // appears only if there is room.
        if (isJumpToLot || isRateUs) {
            showRefreshActionType = MenuItem.SHOW_AS_ACTION_IF_ROOM;
        }

        final MenuItem refreshItem = menu.findItem(R.id.menu_refresh);
        if (refreshItem != null) {
            refreshItem.setShowAsAction(showRefreshActionType);
        }


        MenuItem searchFilterItem = menu.findItem(R.id.menu_filters);
        MenuItem searchItem = menu.findItem(R.id.menu_search);

        // On the details page, search, filters and jump-to-lot are hidden; these three items must
        // exist in the inflated menu or these calls throw.
        if(viewPager != null && viewPager.getCurrentItem() == 0) {
            searchFilterItem.setVisible(false);
            searchItem.setVisible(false);
            jumpToLotItem.setVisible(false);
        } else {
            styleSearchView((SearchView)searchItem.getActionView(), colorManager);
            searchFilterItem.setVisible(DefaultBuildRules.getInstance().showFilterMenuForTimedAuctions());
        }

        // This brand rule overrides the earlier filter visibility, so filters show only for timed
        // auctions.
        if(auction != null && DefaultBuildRules.getInstance().isPhillipsBrand()) {
            searchFilterItem.setVisible(auction.isTimedAuction());
        }
    }

    @Override
    public void updateMenuItems(SearchFilterParameters searchFilterParameters) {
        // With no parameters the menu is left unchanged.
        if (searchFilterParameters == null) {
            return;
        }

        boolean isJumpToLot = BaseApplication.getAppInstance().getResources().getBoolean(R.bool.show_jump_to_menu_option);
        // Also requires sort mode 0, so a parameter set with sortBy 2 hides the item even when the
        // list is unfiltered.
        isJumpToLot = (isJumpToLot && !lotQueryFragment.isFiltered() && searchFilterParameters.getSortBy() == 0);

        // Needs createCatalogOptionsMenu to have stored the menu, and the menu must contain this
        // item.
        MenuItem jumpToLotItem = menu.findItem(R.id.menu_jump_to_lot);

        jumpToLotItem.setTitle(BrandingController.transformToHybridText(jumpToLotItem.getTitle().toString()));
        jumpToLotItem.setVisible(isJumpToLot);
    }

    public void styleSearchView(SearchView searchView, ColorManager colorManager) {

        ImageView searchIcon = (ImageView) searchView.findViewById(androidx.appcompat.R.id.search_button);
        ImageView closeButton = (ImageView) searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        EditText searchText = (EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text);

        // Without a colour manager, transparent serves as a marker, and the check below then
        // leaves the text colours untouched.
        int textColor = colorManager != null ? colorManager.getNavigationBarTextColor() : Color.TRANSPARENT;

        searchIcon.setImageDrawable(
                Utils.changeDrawableTint(
                        searchIcon.getDrawable(), textColor));

        closeButton.setImageDrawable(
                Utils.changeDrawableTint(
                        closeButton.getDrawable(), textColor));




        if (textColor != Color.TRANSPARENT) {
            searchText.setTextColor(textColor);
            searchText.setHintTextColor(textColor);
        }
    }

    @Override
    public void updateSortingResult(SearchFilterParameters input) {

    }
}

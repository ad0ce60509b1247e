/*
 * Shared presenter logic for the auction lots screen, holding the activity, the auction, and the
 * views and fragments it drives. The constructor stores the activity and auction and calls
 * init(false), which picks the countdown for the time-left view from the auction type. The update,
 * show and hide methods later act only on the view that init located. ClassicAuctionPagerAdapter
 * builds a fixed two-page details and lots pager, menu items are hidden according to
 * DefaultBuildRules, and the remaining methods are empty or abstract hooks for subclasses.
 */
package com.fentazo.auctions.util;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.fentazo.auctions.ClassicAuctionInfoFragment;
import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.widget.FixedSlidingTabLayout;
import com.fentazo.auctions.ui.widget.TimeLeftView;

public abstract class AuctionLotsActivityBasePresenter {
    protected AuctionLotsActivity mActivity;
    protected FixedSlidingTabLayout mSlidingTabs;
    protected ClassicAuctionPagerAdapter adapter;
    protected TimeLeftView timeLeftView;
    protected ViewPager2 viewPager;
    /**
     * Page indices used by the pager adapter; they must stay within 0 and 1 because the adapter
     * reports two pages.
     */
    protected static final int PAGE_AUCTION_DETAILS = 0;
    protected static final int PAGE_AUCTION_LOTS = 1;
    protected ClassicAuctionInfoFragment auctionDetailsFragment;
    protected LotQueryFragment lotQueryFragment;

    protected AuctionSummaryEntry auction;

    /**
     * init is overridable and runs here, so a subclass override executes before that subclass's
     * own field initializers and constructor body.
     */
    public AuctionLotsActivityBasePresenter(AuctionLotsActivity activity, AuctionSummaryEntry auction) {
        mActivity = activity;
        this.auction = auction;
        init(false);
    }

    /**
     * Does not re-run init, so the time-left view keeps its previous values until init is called
     * again.
     */
    public void setAuction(AuctionSummaryEntry auction){ this.auction = auction; }

    /**
     * The flag is unused here, and a null auction leaves every view untouched.
     */
    public void init(boolean noLotFragment) {
        if (auction == null) {
            return;
        }

        // Time left view
        if (auction.isTimedAuction()) {
            // Timed auctions count down to the end and, when the build rule allows it, also show
            // the start time in the same view.
            initTimeLeftStatusBar(auction.getTimeLeftInMillis());
            if (DefaultBuildRules.getInstance().showStartAuctionTimedView()){
                initTimeStartStatusBar(auction.getTimeStartInMillis());
            }
        } else if (auction.isTimedThenLiveAuction()) {
            // Timed-then-live auctions use their own end time; any other auction type shows no
            // bar.
            initTimeLeftStatusBar(auction.getTimeLeftInMillisForTimeThenLiveAuction());
        }

    }

    public void initTimeStartStatusBar(long timeStart) {
        timeLeftView = (TimeLeftView) mActivity.findViewById(R.id.timeLeftView);

        // If the layout lacks the view, the field stays null and the later update, show and hide
        // calls do nothing.
        if (timeLeftView == null)
            return;

        timeLeftView.setStartTime(timeStart);
        timeLeftView.setVisibility(View.VISIBLE);
    }

    public void initTimeLeftStatusBar(long timeLeft) {
        timeLeftView = (TimeLeftView) mActivity.findViewById(R.id.timeLeftView);

        // A zero or negative time leaves the view as it was, but the field stays set so
        // updateTimeLeftView can fill it in later.
        if (timeLeftView != null && timeLeft > 0) {
            timeLeftView.setTime(timeLeft, auction.isOngoing());
            timeLeftView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds both page fragments once, in the constructor, and hands out those same instances, so
     * the getters and createFragment refer to identical objects.
     */
    public class ClassicAuctionPagerAdapter extends FragmentStateAdapter {
        private Fragment[] fragments;
        private AuctionSummaryEntry auctionSummary;
        private PagerFragmentInstantiateCallback pagerFragmentInstantiateCallback;

        public ClassicAuctionPagerAdapter(FragmentManager fm, AuctionSummaryEntry auctionSummary, PagerFragmentInstantiateCallback callback, Lifecycle lifecycle) {
            super(fm, lifecycle);
            this.auctionSummary = auctionSummary;
            // getItemCount is fixed at 2, so it works before the other fields are set and the
            // array gets two slots.
            fragments = new Fragment[getItemCount()];
            this.pagerFragmentInstantiateCallback = callback;
            createFragments();
        }

        private void createFragments() {
            for (int i = 0; i < getItemCount(); i++) {
                if (i == PAGE_AUCTION_DETAILS) {
                    fragments[i] = ClassicAuctionInfoFragment.newInstance(auctionSummary);
                } else if (i == PAGE_AUCTION_LOTS) {
                    fragments[i] = LotQueryFragment.createInstance(LotUtil.prepareUrlForUpcomingLots(auctionSummary), 0);
                    // The callback runs synchronously during construction, so it must not be null.
                    pagerFragmentInstantiateCallback.onLotQueryFragmentInstantiated((LotQueryFragment) fragments[i]);
                }
            }
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Positions outside 0 and 1 throw ArrayIndexOutOfBoundsException.
            return fragments[position];
        }

        @Override
        public int getItemCount() {
            return 2;
        }

        public ClassicAuctionInfoFragment getAuctionInfoFragment() {
            return (ClassicAuctionInfoFragment) fragments[getAuctionInfoFragmentPosition()];
        }

        public int getAuctionInfoFragmentPosition() {
            return PAGE_AUCTION_DETAILS;
        }

        public String getPageTitle(int position) {
            switch (position) {
                case PAGE_AUCTION_DETAILS: {
                    return mActivity.getString(R.string.auction_lots_header_details);
                }

                case PAGE_AUCTION_LOTS: {
                    return BrandingController.transformToHybridText(mActivity.getString(R.string.auction_lots_header_lots));
                }
            }

            // Unknown positions get an empty title.
            return "";
        }

        public LotQueryFragment getLotQueryFragment() {
            return (LotQueryFragment) fragments[getLotQueryFragmentPosition()];
        }

        public int getLotQueryFragmentPosition() {
            return PAGE_AUCTION_LOTS;
        }

    }

    public interface PagerFragmentInstantiateCallback {
        void onLotQueryFragmentInstantiated(LotQueryFragment fragment);
    }


    public void updateTimeLeftView(long millis) {
        if (timeLeftView != null) {
            timeLeftView.setTime(millis, auction.isOngoing());
        }
    }

    public void updateTimeStartView(long millis) {
        if (timeLeftView != null){
            timeLeftView.setStartTime(millis);
        }
    }

    public void showTimeLeftView() {
        if (timeLeftView != null) {
            timeLeftView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The start and end times share one view, so this does the same as showTimeLeftView.
     */
    public void showTimeStartView(){
        if (timeLeftView != null){
            timeLeftView.setVisibility(View.VISIBLE);
        }
    }

    public void hideTimeLeftView() {
        if (timeLeftView != null) {
            timeLeftView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false by default; subclasses may override it.
     */
    public boolean onItemSelected(AuctionLotSummaryEntry entry) {
        return false;
    }

    public void reattachDetailsFragment() {
        // the details fragment may not be known yet; take it from the pager adapter
        if (auctionDetailsFragment == null && adapter != null) {
            auctionDetailsFragment = adapter.getAuctionInfoFragment();
        }
        // The fragment found through the adapter is cached in the field, so later calls to either
        // refresh method reach it.
        if (auctionDetailsFragment != null) {
            auctionDetailsFragment.refresh();
        }
    }

    /**
     * Unlike reattachDetailsFragment, this never looks the fragment up and does nothing until the
     * field is set.
     */
    public void refreshClassicAuctionDetailsFragment() {
        if (auctionDetailsFragment != null) {
            auctionDetailsFragment.refresh();
        }
    }

    /**
     * Only hides disabled features; items absent from the menu are skipped and nothing is made
     * visible.
     */
    public void createCatalogOptionsMenu(Menu menu) {
        if(!DefaultBuildRules.getInstance().isJumpToLotEnabled()) {
            MenuItem menuJumpToLotItem = menu.findItem(R.id.menu_jump_to_lot);
            if(menuJumpToLotItem != null) {
                menuJumpToLotItem.setVisible(false);
            }
        }

        if(!DefaultBuildRules.getInstance().isLotFilteringEnabled()){
            MenuItem searchFilterMenuItem = menu.findItem(R.id.menu_filters);
            if(searchFilterMenuItem != null) {
                searchFilterMenuItem.setVisible(false);
            }
        }
    }

    public void hideShareActionBarIfNeeded() {
        View containerSharing = mActivity.findViewById(R.id.containerSharing);
        View lblShare = mActivity.findViewById(R.id.lblShare);

        if (!DefaultBuildRules.getInstance().isAuctionShareEnabled()
                && containerSharing != null && lblShare != null) {
            // Both views must exist for either one to be hidden.
            containerSharing.setVisibility(View.GONE);
            lblShare.setVisibility(View.GONE);
        }
    }

    public void hideDetailsPane() {
    }

    public void showDetailsPane() {
    }

    public boolean isDetailsPaneVisible() {
        return false;
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }

    public ClassicAuctionPagerAdapter getAdapter() {
        return adapter;
    }

    /**
     * The base class never assigns lotQueryFragment, so this method and removeItemIfNeeded need a
     * subclass to have set it.
     */
    public void updateItem(final int itemType, AuctionLotSummaryEntry updateItem) {
        lotQueryFragment.updateItem(itemType, updateItem);
    }

    public void removeItemIfNeeded(final int watchState) {
        lotQueryFragment.removeItemIfNeeded(watchState);
    }

    public abstract void updateSortingResult(SearchFilterParameters searchFilterParameters);

    public abstract void updateMenuItems(SearchFilterParameters searchFilterParameters);

    public void initHeaderFragmentManager() { }

    public boolean isDetailsFragmentVisible() { return false; }

    public void onSearchViewClose() { }

    public void onSearchViewQueryTextChange(boolean isEmpty, String query) { }

    public void onSearchClick() { }
}

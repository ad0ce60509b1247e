/*
 * Premium phone presenter for the auction lots screen that replaces the standalone lot-query
 * fragment with a tabbed ViewPager2. init runs the parent setup, then installs a pager adapter
 * whose callback hands back the LotQueryFragment it creates, hides the standalone container, and
 * wires page changes and optional sliding tabs to the activity. Item updates then go through the
 * adapter's LotQueryFragment.
 */
package com.fentazo.auctions.util;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.widget.FixedSlidingTabLayout;
import com.fentazo.auctions.ui.widget.FixedSlidingTabLayoutHelper;

public class AuctionLotsActivityPhonePresenterPremiumImpl extends AuctionLotsActivityPhonePresenterDefaultImpl {

    @Override
    public void init(boolean testGroupA) {
        // The argument is not passed on: the parent setup always receives true before the pager
        // takes over the lot-query view.
        super.init(true);
        adapter = new AuctionLotsActivityBasePresenter.ClassicAuctionPagerAdapter(mActivity.getSupportFragmentManager(), auction, this::storeLotQueryFragment, mActivity.getLifecycle());
        viewPager = mActivity.findViewById(R.id.viewPager);
        viewPager.setVisibility(View.VISIBLE);
        // The pager now hosts the lots, so the standalone lot-query container is set to GONE and
        // takes no layout space.
        mActivity.findViewById(R.id.fragmentLotQuery).setVisibility(View.GONE);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mActivity.supportInvalidateOptionsMenu();
                mActivity.trackCurrentScreen();

                // Every page change refreshes the menu and screen tracking first; then page 0
                // calls hideJumpToLopPopup and any other position calls showLotsOverlay.
                if (position == 0) {
                    mActivity.hideJumpToLopPopup();
                } else {
                    mActivity.showLotsOverlay();
                }
            }
        });

        mSlidingTabs = mActivity.findViewById(R.id.slidingTabs);
        // The tab strip may be absent from the layout; the pager still works, only without tab
        // titles.
        if (mSlidingTabs != null) {
            int defaultTextColor = ContextCompat.getColor(mActivity, R.color.toolbar_sliding_tab_text_color);
            int selectedTextColor = ContextCompat.getColor(mActivity, R.color.toolbar_sliding_tab_selection_color);
            FixedSlidingTabLayoutHelper.setSlidingLayoutColors(mSlidingTabs, defaultTextColor, selectedTextColor);
            mSlidingTabs.setViewPager(viewPager, this::pageTitleAtIndex);
        }
        initLiveSales();
    }

    @Override
    public void updateItem(int pos, AuctionLotSummaryEntry auctionLotSummaryEntry) {
        LotQueryFragment queryFragment = adapter.getLotQueryFragment();
        // Updates are dropped while the adapter has not yet created its LotQueryFragment.
        if (queryFragment != null) {
            queryFragment.updateItem(pos, auctionLotSummaryEntry);
        }
    }

    private void storeLotQueryFragment(LotQueryFragment lotQueryFragment) {
        this.lotQueryFragment = lotQueryFragment;
    }

    private String pageTitleAtIndex(int position) {
        return adapter.getPageTitle(position);
    }

    public AuctionLotsActivityPhonePresenterPremiumImpl(AuctionLotsActivity activity, AuctionSummaryEntry entry) {
        super(activity, entry);
    }
}

package com.fentazo.auctions.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.fentazo.auctions.LotQueryFragment;

/**
 * Keeps the search results screen's current lot list in step with the page shown.
 */
public final class ViewPagerPageListener extends ViewPager2.OnPageChangeCallback {

    public final CatalogResultsActivity activity;

    public ViewPagerPageListener(CatalogResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Guards against a page with no fragment in the list yet. The current fragment then stays
        // as it was.
        if (position < activity.pagerAdapter.fragments.size()) {
            activity.pagerAdapter.currentFragment = (LotQueryFragment) activity.pagerAdapter.fragments.get(position);
        }
    }
}

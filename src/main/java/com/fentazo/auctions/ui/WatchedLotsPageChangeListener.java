package com.fentazo.auctions.ui;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Keeps the watched lots screen's page index and current lot list in step with the page shown.
 */
public final class WatchedLotsPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final WatchedLotsActivity activity;

    public WatchedLotsPageChangeListener(WatchedLotsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.pageIndex = position;
        // There is no bounds check, so the array must hold a fragment for every page or this
        // throws.
        activity.pagerAdapter.currentFragment = activity.pagerAdapter.fragments[position];
    }
}

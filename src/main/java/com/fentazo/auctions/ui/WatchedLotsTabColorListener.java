/*
 * Page-change callback for the watched-lots pager that sets the activity's tab text to the theme
 * colour whenever a page is selected; scroll events are ignored.
 */
package com.fentazo.auctions.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.fentazo.auctions.numisbalt.R;

public final class WatchedLotsTabColorListener extends ViewPager2.OnPageChangeCallback {
    public final WatchedLotsActivity activity;

    public WatchedLotsTabColorListener(WatchedLotsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The same colour is applied whatever the selected position is, so position is never read.
        activity.pagerTabs.setTextColor(activity.getResources().getColor(R.color.theme_color));
    }
}

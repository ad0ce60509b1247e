package com.fentazo.auctions.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.fentazo.auctions.LotQueryFragment;

/**
 * Keeps the artist lots screen's current lot list in step with the page shown.
 */
public final class ArtistLotsPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final WatchedArtistLotsActivity activity;

    public ArtistLotsPageChangeListener(WatchedArtistLotsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The cast throws unless the page at this position is a LotQueryFragment, so fragments
        // must hold one for every position.
        activity.pagerAdapter.lotFragment = (LotQueryFragment) activity.pagerAdapter.fragments[position];
    }
}

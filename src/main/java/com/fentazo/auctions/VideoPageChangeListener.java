/*
 * On each page change, stores the pager's current item and highlights the matching indicator dot.
 */
package com.fentazo.auctions;

import androidx.viewpager.widget.ViewPager;

/**
 * Marks the dot of the video shown and remembers its page.
 */
public final class VideoPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final YoutubeVideoFragment fragment;
    public final ViewPager pager;

    public VideoPageChangeListener(YoutubeVideoFragment fragment, ViewPager pager) {
        this.fragment = fragment;
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int position) {
        // currentPage is static, so every YoutubeVideoFragment sees the same value.
        YoutubeVideoFragment.currentPage = pager.getCurrentItem();
        fragment.selectIndicator(position);
    }
}

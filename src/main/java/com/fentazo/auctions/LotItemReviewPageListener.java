package com.fentazo.auctions;

import androidx.viewpager.widget.ViewPager;

/**
 * Marks the dot of the lot image shown in the lot page's image slider.
 */
public final class LotItemReviewPageListener extends ViewPager.SimpleOnPageChangeListener {

    public final AuctionLotItemReviewFragment fragment;

    public LotItemReviewPageListener(AuctionLotItemReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // The page position is the image index, so the dot at that same index is marked.
        fragment.updateImageIndicator(position);
    }
}

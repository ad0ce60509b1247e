package com.fentazo.auctions.ui;

import com.fentazo.auctions.ui.widget.SlidingTabLayout;

/**
 * Draws the tab strip's selection indicator and dividers in one colour.
 */
public final class TabColorizer implements SlidingTabLayout.TabColorizer {

    public final int color;

    public TabColorizer(int color) {
        this.color = color;
    }

    /**
     * The position is ignored: every tab shares one colour for indicator and divider.
     */
    @Override
    public int getIndicatorColor(int position) {
        return color;
    }

    @Override
    public int getDividerColor(int position) {
        return color;
    }
}

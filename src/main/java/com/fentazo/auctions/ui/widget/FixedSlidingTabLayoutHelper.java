package com.fentazo.auctions.ui.widget;

/**
 * Colours a {@link FixedSlidingTabLayout} before its tabs are built.
 */
public final class FixedSlidingTabLayoutHelper {

    private FixedSlidingTabLayoutHelper() {
    }

    /**
     * Sets the colour of the tab titles and of the indicator under the selected tab.
     */
    public static void setSlidingLayoutColors(FixedSlidingTabLayout tabLayout, int textColor, int indicatorColor) {
        // One indicator colour is given, so every selected tab shares it.
        tabLayout.setTextColor(textColor);
        tabLayout.setSelectedIndicatorColors(indicatorColor);
    }
}

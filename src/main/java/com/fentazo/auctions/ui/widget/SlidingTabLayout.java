package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.fentazo.auctions.MenuItemAttrs;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.DefaultBuildRules;

/**
 * Horizontally scrolling row of tab views kept in step with a ViewPager2: page scrolls move the
 * strip's indicator and scroll this view so the current tab stays in sight.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    protected static final int TITLE_OFFSET_DIPS = 24;
    protected static final int TAB_VIEW_PADDING_DIPS = 16;
    protected static final int TAB_VIEW_TEXT_SIZE_SP = 12;
    protected int textColor = Color.BLACK;
    /**
     * Both tab colours start as the black text colour and keep it when the styled attributes give
     * no override.
     */
    protected int tabSelectedColor = textColor;
    protected int tabUnselectedColor = textColor;
    protected final SlidingTabStrip mTabStrip;
    protected int mTitleOffset;
    protected int mTabViewLayoutId;
    protected int mTabViewTextViewId;
    protected ViewPager2 mViewPager;
    protected ViewPager2.OnPageChangeCallback mViewPagerPageChangeListener;
    protected TabTitleTextChangeCallback tabTitleTextChangeCallback;
    private InternalViewPagerListener internalViewPagerListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init runs before mTabStrip is created, so it must only read attributes and never touch the
     * strip.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(attrs);

        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);

        // Make sure that the Tab Strips fills this View
        setFillViewport(true);

        // The 24dp title offset in pixels; at density 2.0 this is 48px.
        mTitleOffset = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);

        mTabStrip = new SlidingTabStrip(context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Created here so setViewPager can unregister and re-register the same instance instead of
        // stacking listeners.
        internalViewPagerListener = new SlidingTabLayout.InternalViewPagerListener();
    }

    /**
     * Tints the tab at currentTab with the selected colour and every other tab with the unselected
     * colour. A child that is not itself a TextView is searched for the custom text view id.
     */
    private void changeTabColors(SlidingTabStrip ll, int currentTab) {
        for (int i = 0; i < ll.getChildCount(); i++) {
            View v = ll.getChildAt(i);
            TextView tv = v instanceof TextView ? (TextView) v : null;
            if (tv == null) {
                tv = (TextView) v.findViewById(mTabViewTextViewId);
            }
            if (i == currentTab) {
                tv.setTextColor(tabSelectedColor);
            } else {
                tv.setTextColor(tabUnselectedColor);
            }
        }

    }

    /**
     * Reads attribute indexes 4 and 5 of MenuItemAttrs.styleable, falling back to textColor; the
     * TypedArray is recycled once both are read.
     */
    private void init(AttributeSet attrs) {
        TypedArray arr = getContext().obtainStyledAttributes(attrs, MenuItemAttrs.styleable);

        tabSelectedColor = arr.getColor(4, textColor);
        tabUnselectedColor = arr.getColor(5, textColor);
        arr.recycle();
    }

    /**
     * Create default view to be used for tabs. This is called if a custom tab view is not set via
     * {@link #setCustomTabView(int, int)}.
     */
    public TextView createDefaultTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_VIEW_TEXT_SIZE_SP);
        textView.setTypeface(Typeface.DEFAULT_BOLD);

        // Use the Theme's selectableItemBackground so that the View has a pressed state
        TypedValue outValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
                outValue, true);
        textView.setBackgroundResource(outValue.resourceId);

        textView.setAllCaps(true);

        int padding = (int) (TAB_VIEW_PADDING_DIPS * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);

        return textView;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (mViewPager != null) {
            scrollToTab(mViewPager.getCurrentItem(), 0);
        }
    }

    /**
     * Adds one tab per adapter item, using the custom layout when one is set and otherwise a
     * default TextView. It expects mViewPager to have a FragmentStateAdapter and a title callback
     * to be set; with no callback it throws at the first tab, and with zero items it adds nothing.
     */
    public void populateTabStrip() {
        FragmentStateAdapter adapter = (FragmentStateAdapter) mViewPager.getAdapter();
        final SlidingTabLayout.TabClickListener tabClickListener = new SlidingTabLayout.TabClickListener();

        for (int i = 0; i < adapter.getItemCount(); i++) {
            View tabView = null;
            TextView tabTitleView = null;


            if (mTabViewLayoutId != 0) {
                // If there is a custom tab view layout id set, try and inflate it
                tabView = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip,
                        false);

                // With no text view id set, or none found, this stays null and falls back to the
                // root view below when the root is a TextView.
                tabTitleView = (TextView) tabView.findViewById(mTabViewTextViewId);
            }
            if (tabView == null) {
                tabView = createDefaultTabView(getContext());
            }

            if (tabTitleView == null && TextView.class.isInstance(tabView)) {
                tabTitleView = (TextView) tabView;
            }

            if (tabTitleTextChangeCallback == null) {
                throw new IllegalStateException(getResources().getString(R.string.error_tab_text_change_listener_not_provided));
            }

            tabTitleView.setText(tabTitleTextChangeCallback.getTabTitle(i));

            tabView.setOnClickListener(tabClickListener);

            mTabStrip.addView(tabView);
        }
    }

    /**
     * positionOffset is in pixels. Out-of-range indexes and an empty strip are ignored, so this is
     * harmless before tabs exist.
     */
    public void scrollToTab(int tabIndex, int positionOffset) {
        final int tabStripChildCount = mTabStrip.getChildCount();
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }

        View selectedChild = mTabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + positionOffset;

            // Every tab except the first at rest is shifted right by mTitleOffset, so the tab
            // before it stays partly visible; tab 0 at offset 0 lines up exactly at the left edge.
            if (tabIndex > 0 || positionOffset > 0) {
                // If we're not at the first child and are mid-scroll, make sure we obey the offset
                targetScrollX -= mTitleOffset;
            }

            scrollTo(targetScrollX, 0);
        }
    }

    /**
     * Set the custom {@link TabColorizer} to be used.
     *
     * If you only require simple custmisation then you can use
     * {@link #setSelectedIndicatorColors(int...)} and {@link #setDividerColors(int...)} to achieve
     * similar effects.
     */
    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        mTabStrip.mCustomTabColorizer = tabColorizer;
        mTabStrip.invalidate();
    }

    public void setOnPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        mViewPagerPageChangeListener = listener;
    }

    public void setTabTitleTextChangeCallback(TabTitleTextChangeCallback callback) {
        tabTitleTextChangeCallback = callback;
    }

    public void setCustomTabView(int layoutResId, int textViewId) {
        mTabViewLayoutId = layoutResId;
        mTabViewTextViewId = textViewId;
    }

    /**
     * Sets the associated view pager. Note that the assumption here is that the pager content
     * (number of tabs and tab titles) does not change after this call has been made.
     **/
    public void setViewPager(ViewPager2 viewPager, TabTitleTextChangeCallback callback) {
        // Clears old tabs first, so a repeated call rebuilds the strip rather than appending to
        // it.
        mTabStrip.removeAllViews();

        mViewPager = viewPager;
        tabTitleTextChangeCallback = callback;

        if (viewPager != null) {
            if(internalViewPagerListener == null) {
                internalViewPagerListener = new InternalViewPagerListener();
            }

            // Removes any earlier registration of the same listener before adding it again, so
            // events are delivered once.
            viewPager.unregisterOnPageChangeCallback(internalViewPagerListener);
            viewPager.registerOnPageChangeCallback(internalViewPagerListener);
            populateTabStrip();
        }
    }

    /**
     * Set the colors to use for the indicator on the currently selected tab.
     */
    public void setSelectedIndicatorColors(int... colors) {
        mTabStrip.mCustomTabColorizer = null;
        mTabStrip.mDefaultTabColorizer.mIndicatorColors = colors;
        mTabStrip.invalidate();
    }

    /**
     * Set the colors to use for the dividers between tabs.
     */
    public void setDividerColors(int... colors) {
        mTabStrip.mCustomTabColorizer = null;
        mTabStrip.mDefaultTabColorizer.mDividerColors = colors;
        mTabStrip.invalidate();
    }

    /**
     * Sets the height of the default dividers between each tab.
     * <p>
     * The value should be in DP and is converted into pixels.
     */
    public void setDefaultDividerHeight(int dividerHeightDip) {
        mTabStrip.mDividerHeight = (int) (dividerHeightDip * mTabStrip.getResources().getDisplayMetrics().density);
        mTabStrip.invalidate();
    }

    /**
     * Moves the indicator with no animation and does not change the pager page or the scroll
     * position.
     */
    public void setSelection(int position) {
        mTabStrip.mSelectedPosition = position;
        mTabStrip.mSelectionOffset = 0f;
        mTabStrip.invalidate();
    }

    public interface TabColorizer {
        /**
         * @return return the color of the indicator used when {@code position} is selected.
         */
        int getIndicatorColor(int position);

        /**
         * @return return the color of the divider for {@code position}.
         */
        int getDividerColor(int position);
    }

    public class InternalViewPagerListener extends ViewPager2.OnPageChangeCallback {
        private int mScrollState;

        public InternalViewPagerListener() {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabStripChildCount = mTabStrip.getChildCount();
            // Ignores pages with no matching tab, for example while the strip is still being
            // filled.
            if ((tabStripChildCount == 0) || (position < 0) || (position >= tabStripChildCount)) {
                return;
            }

            mTabStrip.mSelectedPosition = position;
            mTabStrip.mSelectionOffset = positionOffset;
            mTabStrip.invalidate();

            int positionOffsetPx = 0;
            View selectedTitle = mTabStrip.getChildAt(position);
            if (selectedTitle != null) {
                // Turns the fraction into pixels of the current tab's width: 0.5 across a 200px
                // tab gives 100px.
                positionOffsetPx = (int) (positionOffset * selectedTitle.getWidth());
            }

            scrollToTab(position, positionOffsetPx);

            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrolled(position, positionOffset,
                        positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mScrollState = state;

            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // While a swipe is in progress, onPageScrolled already moves the indicator; updating
            // here only when idle, such as after setCurrentItem, avoids jumping ahead of the
            // swipe.
            if (mScrollState == ViewPager2.SCROLL_STATE_IDLE) {
                mTabStrip.mSelectedPosition = position;
                mTabStrip.mSelectionOffset = 0f;
                mTabStrip.invalidate();
                scrollToTab(position, 0);
            }

            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageSelected(position);
            }

            if(DefaultBuildRules.getInstance().isBonhamsBrand()) {
                changeTabColors(mTabStrip, position);
            }
        }

    }

    public class TabClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Finds the clicked tab's index by identity, since the tab views hold no position of
            // their own.
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                if (v == mTabStrip.getChildAt(i)) {
                    mViewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

    public interface TabTitleTextChangeCallback {
        String getTabTitle(int position);
    }
}

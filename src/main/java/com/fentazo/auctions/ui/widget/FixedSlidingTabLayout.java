/*
 * Builds a row of equal-width tab titles, one for each page of the ViewPager2 adapter. The two
 * constructors that take attributes read the line mode, caps and padding from them.
 * populateTabStrip clears the strip and then handles each page in turn: it inflates the custom tab
 * layout or creates a default bold, centered TextView. It sets the page's title from the title
 * callback, attaches one shared click listener and adds the tab with weight 1. The title callback
 * must be set before populating, otherwise an IllegalStateException is thrown.
 */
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fentazo.auctions.MenuItemAttrs;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Utils;

/**
 * Tab indicator whose tabs share the available width equally.
 * <p>
 * The title view can be changed to a different layout; the specified resourceId should
 * reference a layout defining a {@link TextView}.
 */
public class FixedSlidingTabLayout extends SlidingTabLayout {
    /**
     * Fallback padding in dp and text size in sp. init converts the padding fallbacks to pixels.
     */
    private static final int TAB_VIEW_PADDING_HORIZONTAL_DIPS = 10;
    private static final int TAB_VIEW_PADDING_VERTICAL_DIPS = 16;
    private static final int TAB_VIEW_TEXT_SIZE_SP = 11;
    private static final int TITLE_OFFSET_DIPS = 24;

    private int paddingHorizontally;
    private int paddingVertically;

    /**
     * Read only when a default tab view is created. setTextColor must therefore be called before
     * populateTabStrip to affect tabs.
     */
    private int textColor = Color.BLACK;

    private boolean singleLine = false;
    private boolean allCaps = false;

    /**
     * Skips init, so both paddings stay 0 and the line and caps flags stay false.
     */
    public FixedSlidingTabLayout(Context context) {
        super(context);
    }

    public FixedSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FixedSlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Values are read by index from MenuItemAttrs.tabLayoutAttrs, so the indices must follow
        // that array's order. The TypedArray is recycled only after all four reads.
        TypedArray a = getContext().obtainStyledAttributes(attrs, MenuItemAttrs.tabLayoutAttrs);
        singleLine = a.getBoolean(3, false);
        allCaps = a.getBoolean(0, false);

        // getDimensionPixelSize already returns pixels, so only the dp fallback values are
        // converted.
        paddingHorizontally = a.getDimensionPixelSize(1, Utils.convertDpToPx(TAB_VIEW_PADDING_HORIZONTAL_DIPS));
        paddingVertically = a.getDimensionPixelSize(2, Utils.convertDpToPx(TAB_VIEW_PADDING_VERTICAL_DIPS));
        a.recycle();
    }

    @Override
    public TextView createDefaultTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_VIEW_TEXT_SIZE_SP);
        textView.setTypeface(Typeface.DEFAULT_BOLD);

        // Use the theme's selectable item background
        TypedValue outValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
                outValue, true);
        textView.setBackgroundResource(outValue.resourceId);
        textView.setAllCaps(true);
        // Horizontal and vertical padding each come from the attributes or the fallbacks, with the
        // same value applied on opposite sides.
        textView.setPadding(paddingHorizontally, paddingVertically, paddingHorizontally, paddingVertically);

        return textView;
    }

    @Override
    public void populateTabStrip() {
        // The cast requires the pager's adapter to be a FragmentStateAdapter; any other adapter
        // throws ClassCastException.
        final RecyclerView.Adapter adapter = (FragmentStateAdapter) mViewPager.getAdapter();
        // A single listener instance is shared by every tab view.
        final SlidingTabLayout.TabClickListener tabClickListener = new SlidingTabLayout.TabClickListener();

        // If we've already been populated, remove all views from the tab
        // strip
        mTabStrip.removeAllViews();

        for (int i = 0; i < adapter.getItemCount(); i++) {
            View tabView = null;
            TextView tabTitleView = null;

            // With a custom layout, the title is looked up by mTabViewTextViewId. If that lookup
            // returns null and the inflated root is a TextView, the root itself becomes the title
            // below.
            if (mTabViewLayoutId != 0) {
                // If there is a custom tab view layout id set, try and inflate it
                tabView = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip,
                        false);
                tabTitleView = (TextView) tabView.findViewById(mTabViewTextViewId);
            }

            if (tabView == null) {
                tabView = createDefaultTabView(getContext());
            }

            if (tabTitleView == null && tabView instanceof TextView) {
                tabTitleView = (TextView) tabView;

                // Line mode, caps and colors are applied only under this brand rule, and only when
                // the tab view is itself the title. Example: with page 2 current, tab 2 gets
                // tabSelectedColor and every other tab gets tabUnselectedColor.
                if (DefaultBuildRules.getInstance().isBonhamsBrand()) {
                    if (singleLine) {
                        tabTitleView.setSingleLine(true);
                    }
                    if (allCaps) {
                        tabTitleView.setAllCaps(true);
                    }

                    if (mViewPager.getCurrentItem() == i) {
                        tabTitleView.setTextColor(tabSelectedColor);
                    } else {
                        tabTitleView.setTextColor(tabUnselectedColor);
                    }
                }
            }

            // The check sits inside the loop, so an adapter with zero pages never throws, even
            // without a callback.
            if (tabTitleTextChangeCallback == null) {
                throw new IllegalStateException(getResources().getString(R.string.error_tab_text_change_listener_not_provided));
            }

            tabTitleView.setText(tabTitleTextChangeCallback.getTabTitle(i));

            tabView.setOnClickListener(tabClickListener);

            // MATCH_PARENT width with weight 1 on every tab gives each tab an equal share of the
            // strip's width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            mTabStrip.addView(tabView, params);
        }
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}

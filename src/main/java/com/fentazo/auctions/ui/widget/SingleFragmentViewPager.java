package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the lot detail screen, paging one lot fragment at a time.
 */
public class SingleFragmentViewPager extends ViewPager {

    public SingleFragmentViewPager(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this constructor; the one-argument form is for creating the pager in
     * code.
     */
    public SingleFragmentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

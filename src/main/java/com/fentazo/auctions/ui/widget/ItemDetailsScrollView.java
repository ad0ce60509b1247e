/*
 * A NestedScrollView that tracks where a ViewPager child sits in the scrolled content. When a
 * touch lands on the pager, it intercepts only if mGestureDetector agrees as well as the base
 * class. onFinishInflate finds the pager by id, and each onScrollChanged recomputes its vertical
 * band.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.fentazo.auctions.numisbalt.R;

/**
 * This ScrollView supports nested ViewPager for ItemDetails screen.
 */
public class ItemDetailsScrollView extends NestedScrollView
{
    private ViewPager mViewPager;
    /**
     * Until the first scroll these bounds cover every y, so all touches go through the combined
     * check.
     */
    private int mPagerTop = Integer.MIN_VALUE;
    private int mPagerBottom = Integer.MAX_VALUE;
    private GestureDetector mGestureDetector;

    public ItemDetailsScrollView(Context context) {
        this(context, null);
    }

    public ItemDetailsScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            mGestureDetector = new GestureDetector(context, new TouchGestureListener());
        }
    }

    /**
     * Adds getTop() of v and of each parent up to the scroll view's first child, giving v's top in
     * content coordinates; a pager at 40 inside a box at 200 yields 240. v must sit under that
     * child.
     */
    private int getTopForViewInLayout(View v) {
        int top = v.getTop();
        View currentv = this.getChildAt(0);
        while (v.getParent() != currentv) {
            v = (View) v.getParent();
            top += v.getTop();
        }
        return top;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Adding getScrollY() moves the touch into the same content coordinates as the band: a
        // touch at 100 while scrolled by 300 lands at 400.
        float y = ev.getY() + getScrollY();
        if (y > mPagerTop && y < mPagerBottom) {
            // Inside the ViewPager area, intercept only when mGestureDetector also accepts the gesture.
            return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);

        if (mViewPager != null) {
            mPagerTop = getTopForViewInLayout(mViewPager);
            mPagerBottom = mPagerTop + mViewPager.getHeight();
        }
    }
}

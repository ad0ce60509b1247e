package com.fentazo.auctions.ui.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Accepts a scroll that is more vertical than horizontal, so the lot details scroll view takes
 * vertical drags over the image pager and leaves horizontal ones to the pager.
 */
public final class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Equal distances count as horizontal, so an exactly diagonal drag is left to the pager.
        return Math.abs(distanceY) > Math.abs(distanceX);
    }
}

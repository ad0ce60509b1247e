/*
 * Shows frames from a GlideImageProvider and maps a sideways drag to a frame step counted from
 * where the touch began, wrapping around the frame count. A touch that never moves past the touch
 * slop ends as a click. Nothing changes until setImageProvider has been called and the provider
 * holds frames.
 */
package com.fentazo.auctions.ui.widget.scrollimageswitcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageSwitcher;

/**
 * Shows the frames of a 360-degree image: dragging sideways turns the object, a drag across the
 * whole width turning it once round; a tap without dragging is a click.
 */
public class ScrollImageSwitcher extends ImageSwitcher {

    private GlideImageProvider mImageProvider;
    private int mCurrentFrame;
    private int mDragStartFrame;
    private float mDragStartX;
    private boolean mDragging;
    private final int mTouchSlop;

    public ScrollImageSwitcher(Context context) {
        this(context, null);
    }

    public ScrollImageSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setImageProvider(GlideImageProvider imageProvider) {
        mImageProvider = imageProvider;
    }

    /**
     * Shows the frame at the index, counted round the provider's frames.
     */
    public void switchTo(int frame) {
        if (mImageProvider == null || mImageProvider.getImageCount() == 0) {
            return;
        }

        int count = mImageProvider.getImageCount();
        // Java's % keeps the sign, so a second modulo wraps negatives. For example, with count 36
        // and frame -1: -1 % 36 is -1, plus 36 gives 35, so frame -1 becomes frame 35.
        mCurrentFrame = ((frame % count) + count) % count;
        setImageDrawable(mImageProvider.getImage(mCurrentFrame));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragStartX = event.getX();
                // Steps are added to the frame shown at touch-down, not to the current frame, so a
                // drag stays relative to its start.
                mDragStartFrame = mCurrentFrame;
                mDragging = false;
                // Returning true here is what keeps the later move and up events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mDragStartX;
                // Once the slop is passed, the touch stays a drag until up or cancel, even if the
                // finger returns near the start.
                if (!mDragging && Math.abs(dx) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging && mImageProvider != null && mImageProvider.getImageCount() > 0 && getWidth() > 0) {
                    float pixelsPerFrame = (float) getWidth() / mImageProvider.getImageCount();
                    // Width 720 with 36 frames gives 20 pixels per frame. A dx of -50 truncates to
                    // -2 steps, and a full-width drag gives 36 steps, one full turn.
                    int steps = (int) (dx / pixelsPerFrame);
                    if (mDragStartFrame + steps != mCurrentFrame) {
                        switchTo(mDragStartFrame + steps);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    performClick();
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

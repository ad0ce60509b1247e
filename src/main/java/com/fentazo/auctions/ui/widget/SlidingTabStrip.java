package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row of tab views inside a {@link SlidingTabLayout}. It draws an indicator under the selected
 * tab, sliding towards the next tab while the pager scrolls, and dividers between the tabs.
 */
public class SlidingTabStrip extends LinearLayout {

    private static final int SELECTED_INDICATOR_THICKNESS_DIPS = 3;
    private static final int DEFAULT_INDICATOR_COLOR = 0xFF33B5E5;

    /** The tab the indicator is under, and how far (0..1) it has moved on towards the next one. */
    public int mSelectedPosition;
    public float mSelectionOffset;

    /** Used instead of the default colours when set. */
    public SlidingTabLayout.TabColorizer mCustomTabColorizer;
    public final SimpleTabColorizer mDefaultTabColorizer;

    /** Height in pixels of the dividers between tabs; 0 draws none. */
    public int mDividerHeight;

    private final int mSelectedIndicatorThickness;
    private final Paint mSelectedIndicatorPaint;
    private final Paint mDividerPaint;

    public SlidingTabStrip(Context context) {
        super(context);
        // A LinearLayout skips onDraw by default; without this line the indicator and dividers are
        // never drawn.
        setWillNotDraw(false);

        float density = getResources().getDisplayMetrics().density;
        mSelectedIndicatorThickness = (int) (SELECTED_INDICATOR_THICKNESS_DIPS * density);
        mSelectedIndicatorPaint = new Paint();
        mDividerPaint = new Paint();
        // At least one pixel. A density of 0.75 would otherwise truncate to 0.
        mDividerPaint.setStrokeWidth(Math.max(1, (int) density));

        mDefaultTabColorizer = new SimpleTabColorizer();
        mDefaultTabColorizer.mIndicatorColors = new int[] {DEFAULT_INDICATOR_COLOR};
        mDefaultTabColorizer.mDividerColors = new int[] {Color.TRANSPARENT};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        final SlidingTabLayout.TabColorizer colorizer = mCustomTabColorizer != null
                ? mCustomTabColorizer : mDefaultTabColorizer;

        // The position is checked against the current children, so a selection set before the tabs
        // are added, or left after they are removed, draws nothing.
        if (childCount > 0 && mSelectedPosition >= 0 && mSelectedPosition < childCount) {
            View selectedTitle = getChildAt(mSelectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = colorizer.getIndicatorColor(mSelectedPosition);

            // The last tab has no next one, so any offset there is ignored.
            if (mSelectionOffset > 0f && mSelectedPosition < childCount - 1) {
                int nextColor = colorizer.getIndicatorColor(mSelectedPosition + 1);
                if (color != nextColor) {
                    color = blendColors(nextColor, color, mSelectionOffset);
                }

                // Moves both edges towards the next tab in proportion to the scroll.
                View nextTitle = getChildAt(mSelectedPosition + 1);
                // For example, with an offset of 0.25, a left of 0 and a next tab's left of 200,
                // the indicator starts at 50.
                left = (int) (mSelectionOffset * nextTitle.getLeft() + (1f - mSelectionOffset) * left);
                right = (int) (mSelectionOffset * nextTitle.getRight() + (1f - mSelectionOffset) * right);
            }

            mSelectedIndicatorPaint.setColor(color);
            canvas.drawRect(left, height - mSelectedIndicatorThickness, right, height, mSelectedIndicatorPaint);
        }

        if (mDividerHeight > 0) {
            // The divider is centred vertically and cut to the strip's height. A height of 48 with
            // a divider of 24 gives a top of 12 and a bottom of 36.
            int top = Math.max(0, (height - mDividerHeight) / 2);
            int bottom = Math.min(height, top + mDividerHeight);
            // Draws one divider after each tab except the last, at that tab's right edge.
            for (int i = 0; i < childCount - 1; i++) {
                View child = getChildAt(i);
                mDividerPaint.setColor(colorizer.getDividerColor(i));
                canvas.drawLine(child.getRight(), top, child.getRight(), bottom, mDividerPaint);
            }
        }
    }

    /**
     * Mixes two colours: a ratio of 1 gives color1, 0 gives color2.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        // Alpha is dropped, so a blended colour is always opaque.
        return Color.rgb((int) r, (int) g, (int) b);
    }

    /**
     * Colours taken in turn from two arrays, one entry per tab position.
     */
    public static class SimpleTabColorizer implements SlidingTabLayout.TabColorizer {
        public int[] mIndicatorColors;
        public int[] mDividerColors;

        @Override
        public int getIndicatorColor(int position) {
            // The arrays must not be empty. Positions past the end wrap round: with two colours,
            // tab 3 uses the entry at index 1.
            return mIndicatorColors[position % mIndicatorColors.length];
        }

        @Override
        public int getDividerColor(int position) {
            return mDividerColors[position % mDividerColors.length];
        }
    }
}

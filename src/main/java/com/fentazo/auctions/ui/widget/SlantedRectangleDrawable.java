package com.fentazo.auctions.ui.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A filled rectangle in one colour whose left edge is slanted, used behind a badge text.
 */
public class SlantedRectangleDrawable extends Drawable {

    /** How the left edge runs. */
    public enum SlantType {
        /** From the top-left corner down and to the right. */
        SLANT_DOWNWARDS
    }

    private static final int SLANT_WIDTH_DIPS = 8;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final SlantType mSlantType;
    private final int mLeftOffset;

    public SlantedRectangleDrawable(int color, SlantType slantType) {
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mSlantType = slantType;
        // The slant is 8 dp at the system density, truncated to whole pixels. At density 3 that is
        // 24 pixels.
        mLeftOffset = (int) (SLANT_WIDTH_DIPS * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The width in pixels taken by the slanted edge, which text drawn over it should keep clear of.
     */
    public int getLeftOffset() {
        return mLeftOffset;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The path is rebuilt only here, so until bounds are set draw() paints an empty path.
        mPath.reset();
        if (mSlantType == SlantType.SLANT_DOWNWARDS) {
            mPath.moveTo(bounds.left, bounds.top);
            mPath.lineTo(bounds.right, bounds.top);
            mPath.lineTo(bounds.right, bounds.bottom);
            // The bottom edge starts mLeftOffset in from the left, which leaves a triangle at the
            // bottom-left corner unpainted.
            mPath.lineTo(bounds.left + mLeftOffset, bounds.bottom);
            mPath.close();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always translucent, because the slanted corner is transparent and the alpha can be
        // lowered.
        return PixelFormat.TRANSLUCENT;
    }
}

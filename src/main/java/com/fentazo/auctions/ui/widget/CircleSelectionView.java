/*
 * Draws a fixed-size circular indicator: a stroked outer ring around a filled inner disc, with a
 * gap between them. Field initializers supply defaults from resources, and the three-argument
 * constructor lets XML attributes override them. The enabled flag picks the ring color and the
 * view's alpha. enable and disable trigger a redraw. onMeasure ignores the parent's constraints
 * and always reports a square of the configured size.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fentazo.auctions.MenuItemAttrs;
import com.fentazo.auctions.numisbalt.R;

public class CircleSelectionView extends View {

    /**
     * These initializers run after the View superclass constructor, so getResources() already
     * works here. Their values are the fallbacks for the styled attributes read later.
     */
    private int enableStrokeColor = getResources().getColor(R.color.theme_color);
    private int disableStrokeColor = getResources().getColor(R.color.grey_99);

    private int mStrokeWidth = 2;

    private int mFillColor = getResources().getColor(R.color.transparent);

    private int mCircleGap = 4;

    private int mSize = getResources().getDimensionPixelSize(R.dimen.circle_view_size);

    /**
     * mRadius is kept equal to mSize / 2 only here, after attribute parsing, and in setSize.
     */
    private int mRadius = mSize / 2;

    private boolean isEnabled = true;

    public CircleSelectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public CircleSelectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes are read by index from MenuItemAttrs.CIRCLE_SELECTION_VIEW. Each getter falls
        // back to the field's current default when the attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, MenuItemAttrs.CIRCLE_SELECTION_VIEW, defStyle, 0);

        // the disabled color reads the same attribute index as the enabled one
        enableStrokeColor = a.getColor(3, enableStrokeColor);
        disableStrokeColor = a.getColor(3, disableStrokeColor);
        mStrokeWidth = a.getDimensionPixelSize(4, mStrokeWidth);
        mFillColor = a.getColor(2, mFillColor);
        mCircleGap = a.getDimensionPixelSize(0, mCircleGap);
        mSize = a.getDimensionPixelSize(1, mSize);
        // mSize may have just changed, so the radius is recomputed. Integer division floors odd
        // sizes: a 25 px size gives a radius of 12.
        mRadius = mSize / 2;

        // recycle returns the TypedArray to the system, so it must not be read after this call.
        a.recycle();

        init();
    }

    public CircleSelectionView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setSaveEnabled(true);
    }

    public int getCircleGap() {
        return mCircleGap;
    }

    public int getFillColor() {
        return mFillColor;
    }

    public int getSize() {
        return mSize;
    }

    /**
     * onDraw calls this, so each frame gets a fresh anti-aliased Paint that reflects the current
     * fill color.
     */
    private Paint getFill() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(mFillColor);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    public int getStrokeColor() {
        return enableStrokeColor;
    }

    public int getStrokeWidth() {
        return mStrokeWidth;
    }

    private Paint getStroke() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(mStrokeWidth);
        // The ring color is chosen at draw time from the enabled flag, so enable and disable take
        // effect just by invalidating.
        paint.setColor(isEnabled ? enableStrokeColor : disableStrokeColor);
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored: with mSize 40 the view is always 40 by 40, whatever the
        // parent offers.
        setMeasuredDimension(mSize, mSize);
    }

    /**
     * This setter, like setSize, setStrokeColor and setStrokeWidth, does not invalidate. The new
     * value shows on the next redraw triggered some other way.
     */
    public void setCircleGap(int mCircleGap) {
        this.mCircleGap = mCircleGap;
    }

    /**
     * Takes a color resource id and resolves it, whereas setStrokeColor takes an already resolved
     * color value.
     */
    public void setFillColor(int colorId) {
        mFillColor= getResources().getColor(colorId);
        invalidate();
    }

    public void setSize(int mSize) {
        this.mSize = mSize;
        this.mRadius = mSize / 2;
    }

    /**
     * Changes only the enabled ring color. The disabled color stays as configured.
     */
    public void setStrokeColor(int color) {
        this.enableStrokeColor = color;
    }

    public void setStrokeWidth(int mStrokeWidth) {
        this.mStrokeWidth = mStrokeWidth;
    }

    public void disable(){
        isEnabled=false;
        invalidate();
    }

    public void enable(){
        isEnabled = true;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The center comes from mSize, not the actual width. With mSize 40, stroke 2 and gap 4,
        // the ring is drawn at radius 18 and the fill at radius 14.
        int centerX = mSize / 2;
        int centerY = mSize / 2;

        // draw outer border circle
        canvas.drawCircle(centerX, centerY, mRadius - mStrokeWidth, getStroke());

        // draw inner background circle
        canvas.drawCircle(centerX, centerY, mRadius - mCircleGap - mStrokeWidth, getFill());

        // When disabled, the whole view, ring and fill together, is drawn at half opacity.
        if(isEnabled){
            setAlpha(1.0f);
        }else{
            setAlpha(0.5f);
        }
    }
}

/*
 * A label laid over content, with an optional translucent bar painted behind it along the bottom
 * edge. initViews creates the single TextView and sets up the bar paint. onDraw repositions the
 * label on every draw: it centers the label when isCentered is set, and otherwise bottom-aligns it
 * and paints the bar at the label's height. Setters adjust text, colors and size, and clearState
 * returns the view to a blank, transparent state by resetting fields and rerunning initViews.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.BaseActivity;
import com.fentazo.auctions.util.DefaultBuildRules;

import java.util.Locale;

/**
 * Overlay layout showing a single label, drawn over a translucent bar
 * unless the label is centered.
 */
public class OverlayView extends RelativeLayout {

    /**
     * Labels longer than this many characters qualify for setTextSize and for the fr_CA
     * auto-sizing in setTextResource.
     */
    private static final int MAX_TEXT_LENGTH = 7;
    /**
     * Auto-size range in dip used by setTextResource: from 5 to 15 in steps of 1.
     */
    private final int autoSizeMinTextSize = 5;
    private final int autoSizeStepGranularity = 1;
    private final int autoSizeMaxTextSize = 15;

    private TextView mMainTextView;
    private LayoutParams layoutParams;

    private boolean isRotated = false;
    private boolean isCentered;
    private Paint mPaint = new Paint();
    private int mBackgroundColorResId;

    private LayoutParams bottomLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    private LayoutParams centeredLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

    public OverlayView(Context context) {
        this(context, null, 0);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Returns 360 minus the diagonal's angle in degrees, atan(h / w); a 200 by 200 view gives 360
     * - 45 = 315.
     */
    private float getAngle() {
        float h = (float) getHeight();
        float w = (float) getWidth();

        return 360 - (float) (Math.atan((double) h / w) * 180 / Math.PI);
    }

    private void initViews() {
        // In this branch every call reapplies bottom-aligned, full-width layout params and the
        // default font size, while the parent check adds the label only once.
        if (DefaultBuildRules.getInstance().isPhillipsBrand()) {
            // Add main text view
            if (mMainTextView == null) {
                mMainTextView = new TextView(getContext());
            }
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            // -1 is RelativeLayout.TRUE, which turns the rule on.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
            mMainTextView.setLayoutParams(layoutParams);
            mMainTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimensionPixelSize(R.dimen.overlayview_fontsize));
            mMainTextView.setGravity(Gravity.CENTER);
            if (mMainTextView.getParent() == null) {
                addView(mMainTextView);
            }
        } else {
            // The null check keeps repeated calls from adding a second text view, as the brand
            // branch above also reuses its view on every call, including from clearState.
            if (mMainTextView == null) {
                mMainTextView = new TextView(getContext());
                mMainTextView.setGravity(Gravity.CENTER);
                mMainTextView
                        .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                                .getDimensionPixelSize(R.dimen.overlayview_fontsize));
                addView(mMainTextView);
            }
        }
        // Default bar color: grey at alpha 150 out of 255; clearState overrides it afterwards.
        mPaint.setColor(getResources().getColor(R.color.grey_b2));
        mPaint.setAlpha(150);
    }

    public void clearState() {
        isRotated = false;
        isCentered = false;
        setBackgroundColorResId(R.color.transparent);
        mMainTextView.setText("");
        mMainTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                .getDimensionPixelSize(R.dimen.overlayview_fontsize));
        // clearState resets text and size before initViews reuses the label, then makes
        // the bar transparent.
        initViews();
        // Must follow initViews, which sets the paint back to grey; in the other order the bar
        // would stay grey.
        setOverlayBarColor(ContextCompat.getColor(getContext(), R.color.transparent));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Layout params are reassigned here on each draw, so setCentered takes effect on the next
        // draw.
        if (isCentered) {
            layoutParams = centeredLayoutParams;
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            mMainTextView.setLayoutParams(layoutParams);
        } else {
            // When the brand rule in DefaultBuildRules holds, the bottom params come from
            // initViews, so only other builds set them here.
            if (!DefaultBuildRules.getInstance().isPhillipsBrand()) {
                layoutParams = bottomLayoutParams;
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
                        -1);
                mMainTextView.setLayoutParams(layoutParams);
            }
            // The stroke is as thick as the label and centered half the label's height above the
            // bottom, so it covers exactly the label's strip. In a 300 px view with a 40 px label,
            // the line sits at 280 and spans 260 to 300.
            mPaint.setStrokeWidth(mMainTextView.getHeight());
            canvas.drawLine(0, getHeight() - mMainTextView.getHeight() / 2f,
                    getWidth(),
                    getHeight() - mMainTextView.getHeight() / 2f, mPaint);
        }
        super.onDraw(canvas);
    }

    public void rotateTextView() {
        isRotated = true;
    }

    public void setBackgroundColorResId(int colorResId) {
        mBackgroundColorResId = colorResId;
        setBackgroundColor(getResources().getColor(mBackgroundColorResId));
    }

    public void setCentered(boolean isCentered) {
        this.isCentered = isCentered;
    }

    public void setOverlayBarColor(int color) {
        mPaint.setColor(color);
    }

    public void setOverlayBarColorResId(int colorResId) {
        mPaint.setColor(getResources().getColor(colorResId));
    }

    /**
     * text must not be null; it is uppercased with the default locale.
     */
    public void setText(String text) {
        mMainTextView.setText(text.toUpperCase());
    }

    public void setTextBackground(int resId) {
        mMainTextView.setBackgroundResource(resId);
    }

    public void setTextColorResId(int colorResId) {
        mMainTextView.setTextColor(getResources().getColor(colorResId));
    }

    /**
     * Replaces the label's params with wrap-content ones aligned to the right edge, then sets the
     * gravity inside the label.
     */
    public void setTextGravity(int gravity) {
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        mMainTextView.setLayoutParams(layoutParams);
        mMainTextView.setGravity(gravity);
    }

    public void setTextPadding(int padding) {
        mMainTextView.setPadding(padding, padding, padding, padding);
    }

    public void setTextResource(int resId) {
        String text = getResources().getString(resId)
                .toUpperCase();
        mMainTextView.setText(text);

        // to scale text, if we use cf
        if (Locale.getDefault().toString().equals(Locale.CANADA_FRENCH.toString())
                && mMainTextView.length() > MAX_TEXT_LENGTH) {
            // Applies only when the default locale is exactly fr_CA and the uppercased text is
            // longer than seven characters. The label is then held to a single line, with
            // auto-sizing posted to run later on the UI thread.
            mMainTextView.setMaxLines(1);
            mMainTextView.post(() -> androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mMainTextView, autoSizeMinTextSize, autoSizeMaxTextSize, autoSizeStepGranularity, TypedValue.COMPLEX_UNIT_DIP));
        }
    }

    public void setTextSize(float size) {
        // shrink text when it is longer than MAX_TEXT_LENGTH
        if (mMainTextView.length() > MAX_TEXT_LENGTH && !BaseActivity.IS_SYSTEM_FONT_SIZE_INCREASED) {
            // The size is in pixels. It is ignored unless the label already holds more than seven
            // characters and the system font flag is off, so call this after setting the text. An
            // eight-character label set to 20 takes the new size; a seven-character one keeps its
            // old size.
            mMainTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    public void setTextTypeface(Typeface typeface, int style) {
        mMainTextView.setTypeface(typeface, style);
    }
}

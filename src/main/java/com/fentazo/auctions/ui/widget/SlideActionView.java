/*
 * Draws a slide-to-confirm control by hand: a rounded track, text layers from two off-screen
 * frames, and a white circular button with an arrow. The horizontal button position lives in
 * mSlideOffset, which touch handling and the return animator both write and onDrawControls reads,
 * clamping it to the track edges. updatePath sets those edges when the size changes, and onMeasure
 * lays out the frames. Both of these need the objects created by init, so init must run first.
 * Releasing at or past the right edge reports confirmation; releasing short of it reports a stop
 * and animates the button back to the left.
 */
package com.fentazo.auctions.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.Utils;

/**
 * Widget whose button can be dragged along a track and confirms the action when released
 * at the right end of the track.
 */
public class SlideActionView extends View implements ValueAnimator.AnimatorUpdateListener {

    public static final String TAG = "SlideActionView";

    protected static final boolean DEBUG = true;

    protected static final int DIMEN_VIEW_HEIGHT_DIPS = 68;
    protected static final int DIMEN_VIEW_SHADOW_SIZE_DIPS = 3;

    protected static final int DIMEN_MARGINS_Y_DIPS = 10;
    protected static final int DIMEN_MARGINS_INNER_RECTANGLE_X_DIP = 34;

    protected static final int DIMEN_BACKGROUND_TEXT_PADDING_LEFT_DIPS = 96;
    protected static final int DIMEN_BACKGROUND_TEXT_PADDING_RIGHT_DIPS = 24;

    /**
     * Unlike the other dimension constants, this one is not final.
     */
    protected static int DIMEN_TEXT_PADDING_LEFT_DIPS = 24;
    /**
     * Vertical inset of the track from the top and bottom of the view.
     */
    protected final float mMarginY = Utils.convertDpToPx(DIMEN_MARGINS_Y_DIPS);
    protected final float mShadowSize = Utils.convertDpToPx(DIMEN_VIEW_SHADOW_SIZE_DIPS);
    /**
     * Horizontal inset of the straight part of the track; it also becomes the leftmost button
     * centre.
     */
    protected final float mInnerRectangleMarginX = Utils.convertDpToPx(DIMEN_MARGINS_INNER_RECTANGLE_X_DIP);

    protected Path mBackgroundPath;
    /**
     * These two edges are the range of x the button centre is drawn within, and they are set by
     * updatePath.
     */
    protected float mRectangleLeftEdge;
    protected float mRectangleRightEdge;

    protected boolean mIsDragging;

    /**
     * This is the raw finger x or animated value and is never clamped here; drawing clamps it, but
     * the confirmation test uses it as is.
     */
    protected float mSlideOffset;

    /**
     * onSlideStarted fires on a press inside the button, onSlideStopped on a release before the
     * right edge, and onSlideConfirmed on a release at or past it.
     */
    public interface Listener {
        void onSlideStarted();
        void onSlideStopped();
        void onSlideConfirmed();
    }

    protected Paint mBGPaint;
    protected Paint mBGActivePaint;
    protected Paint mArrowPaint;
    protected Paint mButtonPaint;
    protected Bitmap mBitmapArrow;

    protected TextView mBackgroundTextView;
    protected FrameLayout mFrame;

    protected TextView mActiveTextView;
    protected FrameLayout mActiveFrame;

    protected ValueAnimator mSlideAnimator;

    /**
     * Touch hit area for the button, rebuilt on every enabled draw; until the first such draw it
     * is empty, so presses miss.
     */
    protected RectF mButtonRect;

    /**
     * Half the view height, used both as the button centre y and as the button radius including
     * its shadow.
     */
    protected float mMidPointY;

    /**
     * When true, the whole track is drawn in the active colour with centred text, regardless of
     * the button position.
     */
    protected boolean mActiveForeground;

    protected Listener mListener;


    public SlideActionView(Context context) {
        super(context);
        init();
    }

    public SlideActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlideActionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Resets the drag state and, if enabled, animates the button back from wherever it sits;
     * callers use this after a confirmation, since a confirmed release leaves the button in place.
     */
    public void dismissSlide() {
        stopAnimations();
        mIsDragging = false;
        if (isEnabled()) {
            startAnimatingButton(mSlideOffset);
        }
    }

    /**
     * In the layout editor this returns before creating paints, frames or the animator, and
     * onMeasure, onSizeChanged and drawing skip their work there to match.
     */
    public void init() {
        if (isInEditMode()) {
            return;
        }
        final Context c = getContext();
        final ColorManager colorManager = AppHelpers.brandingColorManager();
        mBGPaint = new Paint();
        mBGPaint.setColor(ContextCompat.getColor(c, R.color.background_slideActionView_inner));
        mBGPaint.setDither(true);
        mBGPaint.setAntiAlias(true);

        mBGActivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBGActivePaint.setColor(colorManager.getSliderThemeColor());

        mButtonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mButtonPaint.setColor(Color.WHITE);

        // A software layer is used because shadow layers on shapes are not drawn by hardware
        // acceleration on older Android versions; without it the button shadow could vanish.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mButtonPaint);
        mButtonPaint.setShadowLayer(mShadowSize, 0, 0, 0x4d000000);

        mBackgroundTextView = new TextView(c);
        mBackgroundTextView.setTextAppearance(c, R.style.AppTheme_SlideActionView_BackgroundTextAppearance);
        // mFrame and mActiveFrame are never attached to a parent, and onMeasure measures and lays
        // them out by hand so their draw calls work on this view's canvas.
        mFrame = new FrameLayout(c);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        mBackgroundTextView.setPadding(getResources().getDimensionPixelSize(R.dimen.slide_to_bid_background_text_left_padding),
                getResources().getDimensionPixelSize(R.dimen.slide_to_bid_background_text_top_bottom_padding),
                getResources().getDimensionPixelSize(R.dimen.slide_to_bid_background_text_right_padding),
                getResources().getDimensionPixelSize(R.dimen.slide_to_bid_background_text_top_bottom_padding));

        mFrame.addView(mBackgroundTextView, lp);
        mBackgroundTextView.setGravity(Gravity.CENTER);
        mBackgroundTextView.setMaxLines(2);

        mActiveFrame = new FrameLayout(c);

        mActiveTextView = new TextView(c);
        mActiveFrame.addView(mActiveTextView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
        mActiveTextView.setGravity(Gravity.CENTER_VERTICAL);
        mActiveTextView.setPadding(Utils.convertDpToPx(DIMEN_TEXT_PADDING_LEFT_DIPS), 0, 0, 0);
        mActiveTextView.setTextAppearance(c, R.style.AppTheme_SlideActionView_ForegroundTextAppearance);
        if (DefaultBuildRules.getInstance().isFeatureBidStatusCustomColorOverlay()) {
            mActiveTextView.setTextColor(getResources().getColor(R.color.white));
        }

        mButtonRect = new RectF();

        mBackgroundPath = new Path();
        mBackgroundPath.setFillType(Path.FillType.EVEN_ODD);

        mBitmapArrow = BitmapFactory.decodeResource(getResources(), R.drawable.ic_bid_arrow);
        mArrowPaint = new Paint();
        mArrowPaint.setColorFilter(new PorterDuffColorFilter(colorManager.getSliderArrowColor(), PorterDuff.Mode.SRC_IN));

        // The 0 to 100 range is only a placeholder; startAnimatingButton replaces the values
        // before each run.
        mSlideAnimator = ValueAnimator.ofFloat(0, 100);
        mSlideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mSlideAnimator.addUpdateListener(this);
        mSlideAnimator.setDuration(160);
    }

    public void notifyListenerSlideConfirmed() {
        LogUtil.LOGD(TAG, "DEBUG: notifyListenerSlideConfirmed");
        if (mListener != null) {
            mListener.onSlideConfirmed();
        }
    }

    public void offsetButton(float x) {
        mSlideOffset = x;
        invalidate();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Values are fed straight into mSlideOffset, so each frame repaints the button.
        if (animation == mSlideAnimator) {
            final float x = (Float) animation.getAnimatedValue();
            offsetButton(x);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        onDrawControls(canvas);
    }

    public void onDrawControls(Canvas canvas) {
        if (isInEditMode()) {
            return;
        }

        final int h = getHeight();

        if (mActiveForeground) {
            canvas.drawPath(mBackgroundPath, mBGActivePaint);
        } else {
            canvas.drawPath(mBackgroundPath, mBGPaint);
        }

        mFrame.draw(canvas);

        // The button centre is clamped to the track, so offsets left of the left edge, including
        // the animator's end value 0, draw it at the left edge.
        final float x = Math.min(mRectangleRightEdge, Math.max(mRectangleLeftEdge, mSlideOffset));
        // Draw the active layer clipped up to the button position
        if (!mActiveForeground) {
            // The clip runs from 0 to the button centre, so the active fill ends under the button,
            // which is drawn over it afterwards. Gravity and padding are reset on each draw
            // because the active-foreground branch changes them.
            if (x > mRectangleLeftEdge) {
                canvas.save();
                canvas.clipRect(0, 0, x, h);
                canvas.drawPath(mBackgroundPath, mBGActivePaint);
                mActiveTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                mActiveTextView.setPadding(Utils.convertDpToPx(DIMEN_TEXT_PADDING_LEFT_DIPS), 0, 0, 0);
                mActiveFrame.draw(canvas);
                canvas.restore();
            }
        } else {
            mActiveTextView.setGravity(Gravity.CENTER);
            mActiveTextView.setPadding(0, 0, 0, 0);
            mActiveFrame.draw(canvas);
        }

        if (isEnabled()) {

            // The hit rectangle is 2 × mMidPointY wide around the centre and runs from the top to
            // the height minus twice the shadow.
            mButtonRect.left = x - mMidPointY;
            mButtonRect.right = x + mMidPointY;
            mButtonRect.top = 0;
            mButtonRect.bottom = h - mShadowSize * 2.0f;

            // The radius is shrunk by the shadow size so the blurred shadow fits inside the view
            // height.
            canvas.drawCircle(x, mMidPointY, mMidPointY - mShadowSize, mButtonPaint);
            final float bmWidth = mBitmapArrow.getWidth();
            final float bmHeight = mBitmapArrow.getHeight();
            final float bmOffY = mMidPointY - bmHeight / 2.0f;
            canvas.drawBitmap(mBitmapArrow, x - (bmWidth / 2.0f), bmOffY, mArrowPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width comes from the spec size whatever its mode, and height is always fixed at
        // DIMEN_VIEW_HEIGHT_DIPS converted to pixels, ignoring the height spec.
        final int w = MeasureSpec.getSize(widthMeasureSpec);
        final int h = Utils.convertDpToPx(DIMEN_VIEW_HEIGHT_DIPS);
        int widthMeasureSpec2;
        int heightMeasureSpec2;
        if (!isInEditMode()) {
            widthMeasureSpec2 = widthMeasureSpec;
            heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
            mFrame.measure(widthMeasureSpec2, heightMeasureSpec2);
            mFrame.layout(0, 0, w, h);

            mActiveFrame.measure(widthMeasureSpec2, heightMeasureSpec2);
            mActiveFrame.layout(0, 0, w, h);
        }
        setMeasuredDimension(w, h);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (isInEditMode()) {
            return;
        }

        // updatePath runs here because the track depends on the final width and height.
        mMidPointY = h / 2.0f;

        updatePath();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returning true consumes every gesture, even while disabled, so parents get no
        // touches that start here.
        final int action = event.getAction();
        final boolean enabled = isEnabled();
        final float x = event.getX();
        final float y = event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN: {

                if (enabled) {
                    if (mButtonRect.contains(x, y)) {

                        // The check of mIsDragging keeps a repeated down event during a drag from
                        // reporting a second start.
                        if (mListener != null && !mIsDragging) {
                            // Avoids receiving onSlideStarted twice in a row.
                            mListener.onSlideStarted();
                        }
                        mIsDragging = true;
                        offsetButton(x);
                        LogUtil.LOGD(TAG, "DEBUG: startDragging");
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (enabled && mIsDragging) {
                    offsetButton(x);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {

                if (enabled && mIsDragging) {
                    LogUtil.LOGD(TAG, "DEBUG: stopDragging");
                    // With the right edge at w − 34dp, a release with the raw x at or beyond it
                    // confirms, even if the finger has gone past the end of the track.
                    final boolean confirmed = mSlideOffset >= mRectangleRightEdge;
                    // On confirmation the button is not animated back; it stays where it was drawn
                    // until dismissSlide or setEnabled moves it.
                    if (confirmed) {
                        notifyListenerSlideConfirmed();
                    } else {
                        if (mListener != null) {
                            mListener.onSlideStopped();
                        }
                        startAnimatingButton(mSlideOffset);
                    }
                    mIsDragging = false;
                }
                break;
            }
        }
        return true;
    }

    public void setBackgroundText(String text) {
        mBackgroundTextView.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling zeroes the offset and stops the animator; the button is then not drawn at all.
        // Enabling clears the active foreground and repaints with the button at the left edge.
        if (!isEnabled()) {
            stopAnimations();
            mIsDragging = false;
            mSlideOffset = 0f;
        } else {
            mActiveForeground = false;
            offsetButton(0f);
        }
    }

    public void startAnimatingButton(float x) {
        // The animator starts at the offset minus the left edge and ends at 0. For example, with a
        // left edge of 34 and a release at 200, values run from 166 to 0, and every drawn position
        // below 34 is clamped to 34.
        mSlideAnimator.setFloatValues(x - mRectangleLeftEdge, 0f);
        mSlideAnimator.start();
    }

    public void stopAnimations() {
        mSlideAnimator.cancel();
    }

    /**
     * The track is a straight band from mInnerRectangleMarginX to w − mInnerRectangleMarginX with
     * semicircular caps centred on those edges. With h = 68 and a margin of 10, the radius is (68
     * − 20) / 2 = 24.
     */
    public void updatePath() {
        mBackgroundPath.reset();
        final float w = getWidth();
        final float h = getHeight();

        // top line
        mBackgroundPath.moveTo(mInnerRectangleMarginX, mMarginY);
        mRectangleLeftEdge = mInnerRectangleMarginX;
        mBackgroundPath.lineTo(w - mRectangleLeftEdge, mMarginY);

        final float radius = (h - (2f * mMarginY)) / 2f;
        RectF rect = new RectF();
        rect.left = w - mInnerRectangleMarginX - radius;
        rect.right = w - mInnerRectangleMarginX + radius;

        mRectangleRightEdge = w - mInnerRectangleMarginX;
        rect.top = mMarginY;
        rect.bottom = h - mMarginY;
        // The arc sweeps 180 degrees clockwise from the top (270) to the bottom, forming the right
        // cap.
        mBackgroundPath.arcTo(rect, 270, 180);

        mBackgroundPath.lineTo(mInnerRectangleMarginX, h - mMarginY);

        rect.left = mInnerRectangleMarginX - radius;
        rect.right = mInnerRectangleMarginX + radius;
        // This arc sweeps from the bottom (90) back to the top, forming the left cap.
        mBackgroundPath.arcTo(rect, 90, 180);

        // back to top
        mBackgroundPath.close();
    }

    /**
     * This only stores the flag; no redraw is requested, so it shows on the next invalidate.
     */
    public void setActiveForeground(boolean active) {
        mActiveForeground = active;
    }

    public void setForegroundText(String text) {
        mActiveTextView.setText(text);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * The highlight prefix is the slide-to-bid string with its placeholder removed; when startText
     * begins with it, everything after the prefix becomes bold. This lines up only when the
     * placeholder closes the resource string. The remaining time goes on a second line in small
     * text, within the two-line limit.
     */
    public void setBackgroundText(String startText, @Nullable String remainingTimeText, boolean sliderEnabled) {
        SpannableString startSpannable = new SpannableString(startText);

        String patternForHighlight = "%1$s";
        String highlight = getContext().getString(R.string.bidding_room_slide_to_bid).replace(patternForHighlight, "");
        if (startText.startsWith(highlight)) {
            StyleSpan str = new StyleSpan(Typeface.BOLD);
            startSpannable.setSpan(str, highlight.length(), startSpannable.length(), 0);
        }

        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(startSpannable);

        if (remainingTimeText != null) {
            sb.append('\n');
            SpannableString time_remaining_spannable = new SpannableString(remainingTimeText);
            int styleId = android.R.style.TextAppearance_Small;
            time_remaining_spannable.setSpan(new TextAppearanceSpan(getContext(), styleId), 0,
                    remainingTimeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append(time_remaining_spannable);
        }
        mBackgroundTextView.setText(sb, TextView.BufferType.SPANNABLE);
    }

    /**
     * The argument is a colour resource id, resolved here, not a colour value.
     */
    public void setColorTheme(int colorRes) {
        mBackgroundTextView.setTextColor(getResources().getColor(colorRes));
    }
}

/*
 * Stacks a content view and an overlay view in one container and slides the overlay vertically
 * between an opened offset of 0 and a closed offset of minus the view height, both shifted by the
 * top padding. Touches go through onInterceptTouchEvent and onTouchEvent, which detect vertical
 * drags past the touch slop, move the overlay with offsetOverlay and on release call
 * animateOffsetTo. That method drives a Scroller that a posted runnable steps every 16 ms, while a
 * separate ValueAnimator fades the content in or out. mOverlayState, set only through
 * setOverlayState, limits dragging to the fully opened or closed states and toggles the content's
 * visibility.
 */
package com.fentazo.auctions.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.fentazo.auctions.numisbalt.R;

/**
 * Custom container to handle drag animations for auction history
 */
public class AuctionHistoryRootView extends ViewGroup implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Length in milliseconds of every scroll started by animateOffsetTo, whatever the distance;
     * the content fade runs 400 ms instead.
     */
    private static final int DURATION_DRAG = 1000;

    public static final String TAG = "AuctionHistoryRootView";
    public static final boolean DEBUG = true;

    /**
     * Values of mOverlayState; setOverlayState hides the content on STATE_OPENED and shows it on
     * STATE_CLOSING or STATE_CLOSED, while the other states leave its visibility alone.
     */
    public static final int STATE_CLOSED    = 0;
    public static final int STATE_CLOSING   = 1;
    public static final int STATE_DRAGGING  = 2;
    public static final int STATE_OPENING   = 3;
    public static final int STATE_OPENED    = 4;

    /**
     * Set to minus the view height in onSizeChanged; added to mOverlayOpenOffsetPosition it gives
     * the target offset for closing.
     */
    private int mOverlayClosedOffsetPosition;
    /**
     * Top padding, refreshed in every onLayout; the overlay's top is placed at the logical offset
     * plus this value.
     */
    private int mOverlayOpenOffsetPosition = 0;
    private View mContent;
    private View mOverlay;
    private Scroller mScroller;
    private ValueAnimator mContentFadeAnimator;
    private int mOverlayState;
    /**
     * Guards the one-time start offset in onLayout, so later layouts keep the current overlay
     * position.
     */
    private boolean mIsInitialized  = false;

    /**
     * Logical overlay offset: 0 means opened, and more negative values push the overlay up and out
     * of view; drags clamp it between 0 and minus the height plus top padding.
     */
    private int mOverlayOffsetPosition;
    private boolean mIsDragging     = false;
    private float mLastX;
    private float mLastY;
    private float mInitialX;
    private float mInitialY;
    private int mTouchSlop;
    /**
     * Obtained lazily on the first touch event and recycled in stopDragging, so each animated
     * release leaves the next gesture to obtain a fresh tracker.
     */
    private VelocityTracker mVelocityTracker;

    public AuctionHistoryRootView(Context context) {
        this(context, null);
    }

    public AuctionHistoryRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        // Vertical movement must exceed this distance before either touch handler starts a drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // One animator serves both fade directions; the fade helpers swap its start and end values
        // before each run.
        mContentFadeAnimator = ValueAnimator.ofFloat(1f, 0f);
        mContentFadeAnimator.addUpdateListener(this);
        mContentFadeAnimator.setDuration(400);
    }

    /**
    * Dragging is only allowed while the overlay is fully closed or fully opened.
    */
    private boolean allowDrag(MotionEvent event) {
        boolean allow = false;
        if (isOverlayClosed() || isOverlayOpened()) {
            allow = true;
        }
        return allow;
    }

    /**
     * Peek applies only while closed and only when the touch lands within the content's measured
     * height, counted from this view's top.
     */
    private boolean allowPeek(MotionEvent event) {
        float y = event.getY();
        return isOverlayClosed() && (y <= mContent.getMeasuredHeight());
    }

    private void animateOffsetTo(int position) {
        // Ends any drag and releases the velocity tracker, then cancels the running scroll, fade
        // and posted steps, so the new scroll starts from the current offset.
        stopDragging();
        stopAnimations();

        // Example: closed at -1000 with no padding and a target of 0 gives a delta of 1000, so the
        // opening branch scrolls Y from -1000 to 0 over DURATION_DRAG.
        final int delta = position - mOverlayOffsetPosition;
        // A zero delta only sets the end state: no scroll or fade starts, and the runnable then
        // finds the scroller idle.
        if (delta == 0) {
            if (position == 0) {
                setOverlayState(STATE_OPENED);
            } else {
                setOverlayState(STATE_CLOSED);
            }
        } else if (delta < 0) {
            setOverlayState(STATE_CLOSING);
            mScroller.startScroll(0, mOverlayOffsetPosition, 0, delta, DURATION_DRAG);
            startAnimatingContentFadeIn();
        } else {
            setOverlayState(STATE_OPENING);
            mScroller.startScroll(0, mOverlayOffsetPosition, 0, delta, DURATION_DRAG);
            startAnimatingContentFadeOut();
        }
        if (DEBUG) {
            Log.i(TAG, "starting runnable...");
        }
        // The first step runs on a later pass of the UI loop; postAnimationInvalidate then reposts
        // the runnable until the scroller ends.
        post(mDraggingRunnable);
    }

    private void completeAnimation() {
        mScroller.abortAnimation();
        // Offsets at or above the open offset, 0, count as opened and anything lower as closed. A
        // scroll interrupted midway snaps the state to one side.
        if (mOverlayOffsetPosition >= 0) {
            setOverlayState(STATE_OPENED);
        } else {
            setOverlayState(STATE_CLOSED);
        }
    }

    private void logOverlayState(int newState) {
        if (DEBUG) {
            StringBuilder sb = new StringBuilder();
            sb.append("[OverlayState]");
            sb.append(" newState=");
            switch (newState) {
                case STATE_OPENED:
                    sb.append("STATE_OPENED");
                    break;
                case STATE_OPENING:
                    sb.append("STATE_OPENING");
                    break;
                case STATE_CLOSED:
                    sb.append("STATE_CLOSED");
                    break;
                case STATE_CLOSING:
                    sb.append("STATE_CLOSING");
                    break;
                case STATE_DRAGGING:
                    sb.append("STATE_DRAGGING");
                    break;
                default:
                    sb.append("UNKNOWN");
                    break;
            }
            Log.d(TAG, sb.toString());
        }
    }

	private void logTouchEvent(String msg, MotionEvent event) {
        if (DEBUG) {
            StringBuilder sb = new StringBuilder();
            sb.append("[TouchEvent]");
            if (msg != null) {
                sb.append(msg);
            }
            sb.append(" action=").append(event.getAction() & MotionEvent.ACTION_MASK);
            sb.append(" x=").append(event.getX());
			sb.append(" y=").append(event.getY());
			Log.d(TAG, sb.toString());
		}
    }

    private void offsetOverlay(int offset) {
        // State changes here only at the two extremes: exactly 0 marks opened, and any offset at
        // or below minus the height plus top padding marks closed; offsets in between keep the
        // current state.
        if (offset == 0) {
            setOverlayState(STATE_OPENED);
        } else {
            if (offset <= (-1 * getHeight() + mOverlayOpenOffsetPosition)) {
                setOverlayState(STATE_CLOSED);
            }
        }
        // offsetTopAndBottom moves by a delta, so the current top is subtracted to put the
        // overlay's top at offset plus top padding; offset -700 with padding 20 and a current top
        // of -1000 shifts it by 320.
        mOverlay.offsetTopAndBottom(offset + mOverlayOpenOffsetPosition - mOverlay.getTop());
        invalidate();
    }

    public final void postAnimationInvalidate() {
        // computeScrollOffset advances the scroller to the current time and returns false once it
        // has finished or been aborted, which sends control to the final branch.
        if (mScroller.computeScrollOffset()) {

            final int oldX = mOverlayOffsetPosition;
            final int newX = mScroller.getCurrY();
            // The overlay moves only when the scroller's current Y differs from the stored offset.
            if (oldX != newX) {
                mOverlayOffsetPosition = newX;
                offsetOverlay(mOverlayOffsetPosition);
            }

            // Until the final Y is reached, the step is reposted after 16 ms, about one frame at
            // 60 Hz.
            if (newX != mScroller.getFinalY()) {
                postDelayed(mDraggingRunnable, 16);
            } else {
                if (DEBUG) {
                    Log.i(TAG, "stopping runnable...");
                }
                removeCallbacks(mDraggingRunnable);

                completeAnimation();
            }
        } else {
            if (DEBUG) {
                Log.i(TAG, "stopping runnable...");
            }
            removeCallbacks(mDraggingRunnable);

            completeAnimation();
        }
    }

    public void openOverlay(boolean animated) {
        if (animated) {
            animateOffsetTo(0);
        } else {
            // Without animation the overlay jumps straight to offset 0, and offsetOverlay sets
            // STATE_OPENED itself.
            offsetOverlay(0);
            invalidate();
        }
    }

    public void closeOverlay(boolean animated) {
        if (animated) {
            // The target is minus the view height plus top padding, the same lower bound the drag
            // clamp in onTouchEvent uses.
            animateOffsetTo(mOverlayClosedOffsetPosition + mOverlayOpenOffsetPosition);
        } else {
            offsetOverlay(mOverlayClosedOffsetPosition + mOverlayOpenOffsetPosition);
        }
    }

    public boolean isOverlayAnimating() {
        return (mOverlayState == STATE_OPENING || mOverlayState == STATE_CLOSING);
    }

    public boolean isOverlayClosed() {
        return (mOverlayState == STATE_CLOSED);
    }

    public boolean isOverlayOpened() {
        return (mOverlayState == STATE_OPENED);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (animation == mContentFadeAnimator) {
            final float alpha = (Float) animation.getAnimatedValue();
            mContent.setAlpha(alpha);
            // Content is hidden only when the fade reaches exactly 0, so during a fade-out it
            // stays visible until the end; any positive value makes it visible again.
            if (alpha == 0) {
                mContent.setVisibility(GONE);
            } else if (alpha > 0) {
                mContent.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Both children are looked up by id after inflation, and onLayout and the touch and fade
        // code use them directly, so the layout must provide both ids.
        mContent = findViewById(R.id.content);
        mOverlay = findViewById(R.id.overlay);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final int action = event.getAction() & MotionEvent.ACTION_MASK;

        logTouchEvent("onInterceptTouchEvent", event);

        // Once a drag has been recognised, every later event of the gesture is taken away from the
        // children, so onTouchEvent receives it.
        if (action != MotionEvent.ACTION_DOWN && mIsDragging) {
            return true;
        }
        switch(action) {
            case MotionEvent.ACTION_DOWN: {
                mLastX = event.getX();
                mLastY = event.getY();
                mInitialX = event.getX();
                mInitialY = event.getY();
                if (allowDrag(event)) {
                    if (DEBUG) {
                        Log.i(TAG, "allowDragging!");
                    }
                    // A press while fully opened or closed cancels any running scroll or fade but
                    // does not yet claim the gesture.
                    stopAnimations();
                    mIsDragging = false;
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                float x = event.getX();
                float y = event.getY();
                float dx = x - mLastX;
                float dy = y - mLastY;
                float absDx = Math.abs(dx);
                float absDy = Math.abs(dy);
                // Only a mainly vertical move beyond the touch slop starts a drag; with a slop of
                // 8, dy 12 and dx 5 qualify, while dy 12 and dx 15 do not.
                if (absDy > mTouchSlop && absDy > absDx) {
                    if (allowDrag(event)) {
                        if (DEBUG) {
                            Log.i(TAG, "INTERCEPT ACTION_MOVE allow DRAGGING");
                        }
                        // Resetting the last point here makes onTouchEvent measure later drag
                        // steps from where interception happened.
                        mLastX = x;
                        mLastY = y;
                        mIsDragging = true;
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (DEBUG) {
                    Log.i(TAG, "stopDragging!INTERCEPT");
                }
                if (mIsDragging) {
                    // On release, a drag ending below the halfway offset between open and closed
                    // closes the overlay and anything else reopens it.
                    if (mOverlayOffsetPosition < (mOverlayClosedOffsetPosition + mOverlayOpenOffsetPosition) / 2f) {
                        closeOverlay(true);
                    } else {
                        openOverlay(true);
                    }
                }


                break;
        }

        // The tracker is fed here as well, so its velocity also covers events seen before
        // interception.
        if (mVelocityTracker == null)
            mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(event);

        return mIsDragging;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (DEBUG) {
            Log.d(TAG, "onLayout()");
        }
        // The open offset follows the top padding; both children are laid out at the top padding
        // first, and offsetOverlay then shifts the overlay.
        mOverlayOpenOffsetPosition = getPaddingTop();
        mContent.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + mContent.getMeasuredWidth(), getPaddingTop() + mContent.getMeasuredHeight());
        mOverlay.layout(getPaddingLeft(), mOverlayOpenOffsetPosition, getPaddingLeft() + mOverlay.getMeasuredWidth(), getPaddingTop() + mOverlay.getMeasuredHeight());

        if (!mIsInitialized) {
            // mOverlayClosedOffsetPosition is never positive, so the max yields the height and the
            // overlay starts closed at minus the height plus top padding.
            mOverlayOffsetPosition = -1 * Math.max(getHeight(), mOverlayClosedOffsetPosition) + mOverlayOpenOffsetPosition;
            mIsInitialized = true;
        }

        offsetOverlay(mOverlayOffsetPosition);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // ensure match parent by default
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        // Each child is measured with this view's own specs, and the view takes the full spec
        // sizes whatever the spec mode.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The closed offset tracks the new height, so 1000 px gives -1000; the current overlay
        // offset is not rescaled here.
        mOverlayClosedOffsetPosition = -1 * h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction() & MotionEvent.ACTION_MASK;

        if (mVelocityTracker == null)
            mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(event);

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                mLastX = event.getX();
                mLastY = event.getY();
                mInitialX = event.getX();
                mInitialY = event.getY();
                if (allowDrag(event)) {
                    // While fully opened or closed, a press here claims the drag at once and stops
                    // running animations.
                    stopAnimations();
                    mIsDragging = true;
                }
                // Peek example: with a 1000 px tall view, 300 px of content and no padding, the
                // offset becomes 300 - 1000 = -700, which lowers the overlay by the content height
                // from its closed spot while the content fades out.
                if (allowPeek(event)) {
                    startAnimatingContentFadeOut();
                    final int contentHeight = mContent.getHeight();
                    mOverlayOffsetPosition = contentHeight + mOverlayClosedOffsetPosition + mOverlayOpenOffsetPosition;
                    offsetOverlay(mOverlayOffsetPosition);
                }

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (!mIsDragging) {
                    float x = event.getX();
                    float y = event.getY();
                    float dx = x - mLastX;
                    float dy = y - mLastY;
                    float absDy = Math.abs(dy);
                    if (absDy > mTouchSlop && absDy > Math.abs(dx)) {
                        if (allowDrag(event)) {

                            // Resetting to the press point makes the first drag step include the
                            // distance moved while still under the slop, so the overlay catches up
                            // with the finger.
                            mLastX = mInitialX;
                            mLastY = mInitialY;
                            mIsDragging = true;
                        }
                    }
                }
                if (mIsDragging) {
                    float y = event.getY();
                    float dy = y - mLastY;
                    mLastY = y;
                    // The clamp keeps the offset between minus the height plus top padding
                    // (closed) and 0 (opened); an offset of -50 with dy +80 yields 0.
                    mOverlayOffsetPosition = (int) Math.max(Math.min(mOverlayOffsetPosition + dy, 0), -1 * getHeight() + mOverlayOpenOffsetPosition);
                    if (DEBUG) {
                        Log.d(TAG, "mOverlayOffsetPos=" + mOverlayOffsetPosition);
                    }
                    offsetOverlay(mOverlayOffsetPosition);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (mIsDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000 /* px/sec */);
                    final int yVelocity = (int) mVelocityTracker.getYVelocity();
                    // Only the release direction decides: any downward velocity opens, and zero or
                    // upward velocity closes, however far the overlay was dragged.
                    if (yVelocity > 0) {
                        animateOffsetTo(0);
                    } else {
                        animateOffsetTo(mOverlayClosedOffsetPosition + mOverlayOpenOffsetPosition);
                    }
                    mIsDragging = false;
                } else {
                    mIsDragging = false;
                }
                break;
            }
        }
        return true;
    }

    /**
     * Posted by animateOffsetTo and reposted by postAnimationInvalidate; every path stops the
     * stepping by removing its callbacks.
     */
    private Runnable mDraggingRunnable = new Runnable() {

        @Override
        public void run() {
            postAnimationInvalidate();
        }
    };

    private void setOverlayState(int state) {
        if (DEBUG) {
            logOverlayState(state);
        }
        mOverlayState = state;
        if (state == STATE_OPENED) {
            mContent.setVisibility(GONE);
        } else if (state == STATE_CLOSING || state == STATE_CLOSED) {
            mContent.setVisibility(VISIBLE);
        }
    }

    private void startAnimatingContentFadeIn() {
        mContentFadeAnimator.setFloatValues(0, 1);
        mContentFadeAnimator.start();
    }

    private void startAnimatingContentFadeOut() {
        mContentFadeAnimator.setFloatValues(1, 0);
        mContentFadeAnimator.start();
    }

    /**
     * Stops posted steps, the fade and the scroller without changing mOverlayState.
     */
    private void stopAnimations() {
        removeCallbacks(mDraggingRunnable);
        mContentFadeAnimator.cancel();
        mScroller.abortAnimation();
    }

    private void stopDragging() {
        mIsDragging = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}

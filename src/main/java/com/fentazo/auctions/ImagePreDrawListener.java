/*
 * Runs once, before the photo's first draw. It places the view over the thumbnail's screen
 * rectangle held by the fragment, then animates it back to its own place over the same 300 ms as
 * the background fade.
 */
package com.fentazo.auctions;

import android.animation.ObjectAnimator;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * Once the full-screen photo is laid out, grows it from the thumbnail's place and size on screen
 * to its own, while the black background fades in.
 */
public final class ImagePreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    private static final long DURATION_MS = 300;

    public final ImageReviewDialogFragment fragment;
    public final ImageView imageView;

    public ImagePreDrawListener(ImageReviewDialogFragment fragment, ImageView imageView) {
        this.fragment = fragment;
        this.imageView = imageView;
    }

    @Override
    public boolean onPreDraw() {
        imageView.getViewTreeObserver().removeOnPreDrawListener(this);
        // With no size the scale ratios would be infinite; the photo then shows in place without
        // animating.
        if (imageView.getWidth() == 0 || imageView.getHeight() == 0) {
            return true;
        }
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        // A top-left pivot makes scale and translation both refer to the view's corner, matching
        // leftPos and topPos.
        imageView.setPivotX(0);
        imageView.setPivotY(0);
        // For example, a 200-pixel-wide thumbnail and a 1000-pixel-wide view give a starting scale
        // of 0.2.
        imageView.setScaleX((float) fragment.width / imageView.getWidth());
        imageView.setScaleY((float) fragment.height / imageView.getHeight());
        imageView.setTranslationX(fragment.leftPos - location[0]);
        imageView.setTranslationY(fragment.topPos - location[1]);
        imageView.animate().setDuration(DURATION_MS).scaleX(1).scaleY(1).translationX(0).translationY(0);
        ObjectAnimator.ofInt(fragment.backgroundDrawable, "alpha", 0, 255).setDuration(DURATION_MS).start();
        // True lets this frame draw, already at the thumbnail's position.
        return true;
    }
}

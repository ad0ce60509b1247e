/*
 * Waits until the image view has a nonzero width. It then unregisters itself and has the fragment
 * scale the view to the drawable, but only while the fragment is still attached.
 */
package com.fentazo.auctions;

import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;

import com.fentazo.auctions.ui.widget.NetworkImageView;

/**
 * Scales a loaded auction image once its view has been laid out and has a width.
 */
public final class ImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ClassicAuctionInfoDetailFragment fragment;
    public final NetworkImageView imageView;
    public final Drawable drawable;

    public ImageLayoutListener(ClassicAuctionInfoDetailFragment fragment, NetworkImageView imageView, Drawable drawable) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.drawable = drawable;
    }

    @Override
    public void onGlobalLayout() {
        // A layout pass that leaves the width at 0 is ignored, so the listener stays registered
        // for the next pass.
        if (imageView.getWidth() > 0) {
            imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // A layout pass that arrives after the fragment was detached scales nothing.
            if (fragment.isAdded()) {
                fragment.scaleImageToDrawable(imageView, drawable);
            }
        }
    }
}

/*
 * Supplies the views a ViewSwitcher asks for through makeView, each an ImageView built on the
 * viewer activity's context and laid out to fill a frame parent.
 */
package com.fentazo.auctions.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

/**
 * Makes the two image views the 360-degree viewer switches between, each filling the switcher.
 */
public final class ImageViewFactory implements ViewSwitcher.ViewFactory {

    public final Lot360ImagesRecordsActivity activity;

    public ImageViewFactory(Lot360ImagesRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public View makeView() {
        ImageView imageView = new ImageView(activity);
        // FIT_CENTER shows the whole image at its own aspect ratio, leaving bars rather than
        // cropping when the frame's shape differs.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }
}

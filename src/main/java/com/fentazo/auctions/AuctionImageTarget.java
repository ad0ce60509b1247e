/*
 * Glide target that puts an auction's feature image, loaded as a bitmap, into a NetworkImageView.
 * It shows Glide's error drawable on failure and its placeholder when the load is cleared.
 */
package com.fentazo.auctions;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fentazo.auctions.ui.widget.NetworkImageView;

/**
 * Shows the feature image of an auction, loaded as a bitmap from its url.
 */
public final class AuctionImageTarget extends CustomViewTarget<NetworkImageView, Bitmap> {

    public final String url;

    public AuctionImageTarget(NetworkImageView view, String url) {
        super(view);
        this.url = url;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        view.setImageBitmap(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        view.setImageDrawable(errorDrawable);
    }

    @Override
    protected void onResourceCleared(Drawable placeholder) {
        // Swapping in the placeholder drops the view's hold on the cleared bitmap, which Glide may
        // reuse for other loads.
        view.setImageDrawable(placeholder);
    }
}

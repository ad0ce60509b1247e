/*
 * Drives one progress bar from the three NetworkImageView callbacks. Start does nothing, so the
 * bar keeps the visibility the caller gave it until success or error sets it to GONE.
 */
package com.fentazo.auctions;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.fentazo.auctions.ui.widget.NetworkImageView;

/**
 * Hides a lot image's loading spinner once the image has loaded or failed.
 */
public final class ImageLoadListener implements NetworkImageView.Listener {

    public final ProgressBar progressBar;

    public ImageLoadListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onImageRequestStarted(NetworkImageView view) {
    }

    @Override
    public void onImageRequestSuccess(NetworkImageView view, Drawable drawable) {
        // GONE rather than INVISIBLE frees the bar's space in the layout.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onImageRequestError(NetworkImageView view) {
        progressBar.setVisibility(View.GONE);
    }
}

package com.fentazo.auctions.ui;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

/**
 * Hands the image picked from the gallery to the sell process's image provider; nothing is done
 * when the picker is cancelled.
 */
public final class ImagePickCallback implements ActivityResultCallback<Uri> {

    public final SellProcessActivity activity;

    public ImagePickCallback(SellProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Uri uri) {
        // imageProvider is read when the result arrives, so it must be set before the picker
        // returns.
        activity.imageProvider.handleImageIntentResult(uri);
    }
}

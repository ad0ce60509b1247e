/*
 * Fetches a logo image, either through Glide from a remote URL or from a bundled drawable, and
 * writes it as a PNG named after the logo into the app's private files directory. loadLogo must be
 * called to store the callback and start the work. With a URL, the result arrives in
 * onResourceReady; otherwise the drawable is decoded at once, and both routes end in saveBitmap.
 */
package com.fentazo.auctions.automation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.impl.DeferredAction;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.BrandingActivity;
import com.fentazo.auctions.ui.LogoPrefetchCallback;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class LogoImageTarget extends com.bumptech.glide.request.target.CustomTarget {

    public final Context context;
    public final String name;
    public final String url;
    public final File file;
    public LogoCallback callback;

    public LogoImageTarget(final Context context, final String url, final String name) {
        super();
        this.context = context;
        this.name = name;
        // The path is fixed at construction, so each name maps to one file that later saves
        // overwrite.
        this.file = new File(context.getFilesDir() + "/" + name + ".png");
        this.url = url;
    }

    public final void saveBitmap(final Bitmap bitmap) {
        try {
            file.createNewFile();
            final FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();
            // Requires the callback to be a LogoPrefetchCallback whose activity is a
            // BrandingActivity; the "logo" image is saved without this notification.
            if (callback != null && !name.equals("logo")) {
                BrandingActivity activity = (BrandingActivity) ((LogoPrefetchCallback) callback).activity;
                activity.onLogoSaved();
            }
        } catch (IOException | OutOfMemoryError e) {
            e.printStackTrace();
            if (callback != null) {
                EventBus.getDefault().post(new BrandingDownloadErrorEvent(new Throwable()));
            }
        }
    }

    public final void loadLogo(final LogoCallback callback) {
        this.callback = callback;
        if (url != null && !url.isEmpty()) {
            // Remote logo: loading is started on the main thread
            new Handler(Looper.getMainLooper()).post(new DeferredAction(9, this));
        } else {
            // No remote logo: fall back to a bundled drawable
            int resId;
            switch (name) {
                case "logo_login":
                    resId = R.drawable.logo_login;
                    break;
                case "logo":
                    resId = R.drawable.logo;
                    break;
                case "logo_big":
                // Any name other than the two above, including logo_big, falls back to the large
                // logo drawable.
                default:
                    resId = R.drawable.logo_big;
                    break;
            }
            saveBitmap(BitmapFactory.decodeResource(context.getResources(), resId));
        }
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public final void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        saveBitmap((Bitmap) resource);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}

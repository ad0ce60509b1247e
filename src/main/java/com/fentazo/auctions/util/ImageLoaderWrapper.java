package com.fentazo.auctions.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.io.File;

/**
 * The app's image loader: one Glide request manager bound to the application, set up at start.
 */
public class ImageLoaderWrapper {

    private static ImageLoaderWrapper sInstance;

    private final RequestManager mGlide;

    private ImageLoaderWrapper(RequestManager glide) {
        mGlide = glide;
    }

    /**
     * Each call replaces the instance, and callers that kept the old one keep its request manager.
     */
    public static void init(BaseApplication application) {
        // Tying Glide to the application means requests follow the app's lifetime and are not
        // paused or cleared with a screen.
        sInstance = new ImageLoaderWrapper(Glide.with(application));
    }

    /**
     * Null until {@link #init(BaseApplication)} has run.
     */
    public static ImageLoaderWrapper getImageLoader() {
        return sInstance;
    }

    public RequestManager getGlideInstance() {
        return mGlide;
    }

    /**
     * @param model an address, a file or anything else Glide loads
     */
    public RequestBuilder<Drawable> load(Object model) {
        return mGlide.load(model);
    }

    public void displayImage(File file, ImageView imageView) {
        mGlide.load(file).into(imageView);
    }

    /**
     * @param crossFade fade the image in over what the view showed before
     */
    public void displayImage(File file, ImageView imageView, boolean crossFade) {
        RequestBuilder<Drawable> request = mGlide.load(file);
        if (crossFade) {
            // Only when asked; otherwise the request keeps Glide's default transition.
            request = request.transition(DrawableTransitionOptions.withCrossFade());
        }
        request.into(imageView);
    }
}

package com.fentazo.auctions.ui.widget.scrollimageswitcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.fentazo.auctions.util.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the frames of a 360-degree image ahead of showing them, so a {@link ScrollImageSwitcher}
 * can turn through them without waiting. One instance serves the app.
 */
public class GlideImageProvider {

    /**
     * Told once every frame has been loaded (or has failed to load).
     */
    public interface GlideImageProviderListener {
        void onImagesPrepared();
    }

    private static final GlideImageProvider INSTANCE = new GlideImageProvider();

    private Context mContext;
    private List<String> mUrls = new ArrayList<>();
    private Drawable[] mImages = new Drawable[0];
    private final List<FrameTarget> mTargets = new ArrayList<>();
    private int mNextToLoad;
    private int mFinished;
    private boolean mPreparing;
    private GlideImageProviderListener mListener;

    public static GlideImageProvider getInstance() {
        return INSTANCE;
    }

    public void init(BaseApplication application) {
        mContext = application.getApplicationContext();
    }

    /**
     * The frames to show, in turning order. Frames loaded for earlier addresses are dropped.
     */
    public void setImageUrls(List<String> urls) {
        // Cancels first, so a load for the old list cannot write into the new array at the same
        // index.
        cancelImagePreparation();
        // The list is copied, so later changes to the caller's list do not change the frames.
        mUrls = urls == null ? new ArrayList<>() : new ArrayList<>(urls);
        // Every slot starts null, and getImage returns null for a frame until it has loaded.
        mImages = new Drawable[mUrls.size()];
    }

    public void setListener(GlideImageProviderListener listener) {
        mListener = listener;
    }

    public boolean isPreparingImages() {
        return mPreparing;
    }

    /**
     * Loads every frame, at most parallelLoads at a time, and then tells the listener.
     */
    public void prepareImages(int parallelLoads) {
        cancelImagePreparation();
        mPreparing = true;
        mNextToLoad = 0;
        mFinished = 0;

        // An empty list still reports prepared, at once.
        if (mUrls.isEmpty()) {
            finishPreparation();
            return;
        }

        // Starts at least one load even when parallelLoads is 0 or negative, and never more loads
        // than there are frames.
        for (int i = 0; i < Math.max(1, parallelLoads) && mNextToLoad < mUrls.size(); i++) {
            loadNext();
        }
    }

    /**
     * Stops the loads still running; frames already loaded are kept.
     */
    public void cancelImagePreparation() {
        mPreparing = false;
        // init() must have run before loads start, because loadNext uses mContext.
        if (mContext != null) {
            for (FrameTarget target : mTargets) {
                Glide.with(mContext).clear(target);
            }
        }
        // With the targets gone, a callback from a cancelled load is ignored in onFrameDone.
        mTargets.clear();
    }

    /**
     * Forgets all frames, to free their memory when the viewer is gone.
     */
    public void flush() {
        cancelImagePreparation();
        mUrls = new ArrayList<>();
        mImages = new Drawable[0];
    }

    public int getImageCount() {
        return mImages.length;
    }

    /**
     * The frame at the index, or null when it is not loaded.
     */
    public Drawable getImage(int index) {
        return index >= 0 && index < mImages.length ? mImages[index] : null;
    }

    private void loadNext() {
        FrameTarget target = new FrameTarget(mNextToLoad);
        mNextToLoad++;
        mTargets.add(target);
        Glide.with(mContext).load(mUrls.get(target.index)).into(target);
    }

    private void onFrameDone(FrameTarget target, Drawable image) {
        // Removing the target also keeps a frame from being counted twice.
        if (!mPreparing || !mTargets.remove(target)) {
            return;
        }

        // A failed frame is stored as null but still counts as finished.
        mImages[target.index] = image;
        mFinished++;
        // Each finished load starts the next, so parallelLoads keep running until the list runs
        // out.
        if (mNextToLoad < mUrls.size()) {
            loadNext();
        } else if (mFinished == mUrls.size()) {
            finishPreparation();
        }
    }

    private void finishPreparation() {
        mPreparing = false;
        if (mListener != null) {
            mListener.onImagesPrepared();
        }
    }

    private final class FrameTarget extends CustomTarget<Drawable> {
        final int index;

        FrameTarget(int index) {
            this.index = index;
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            onFrameDone(this, resource);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            onFrameDone(this, null);
        }

        /**
         * The drawable is kept in mImages; there is nothing to release here.
         */
        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }
    }
}

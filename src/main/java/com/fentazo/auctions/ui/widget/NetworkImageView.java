package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.fentazo.auctions.util.ImageLoaderWrapper;

/**
 * An image view that shows the image at a URL: the default image while it loads or when there is
 * no URL, the error image when loading fails. Optionally the user can pinch to zoom the image.
 */
public class NetworkImageView extends AppCompatImageView {

    /**
     * Told when a request for this view starts, succeeds or fails.
     */
    public interface Listener {

        void onImageRequestStarted(NetworkImageView view);

        void onImageRequestSuccess(NetworkImageView view, Drawable drawable);

        void onImageRequestError(NetworkImageView view);
    }

    /**
     * Upper limit of mZoom, relative to the fitted size.
     */
    private static final float MAX_ZOOM = 4f;

    private int mDefaultImageId;
    private int mErrorImageId;
    private Listener mListener;

    private ScaleGestureDetector mScaleDetector;
    /**
     * 1 means not zoomed; the matrix scale type is in use only while this is above 1.
     */
    private float mZoom = 1f;

    public NetworkImageView(Context context) {
        this(context, null);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Loads the image at the URL into this view. A null URL cancels any pending request and shows
     * the default image (or nothing when none is set).
     */
    public void setImageUrl(String url, ImageLoaderWrapper loader) {
        load(url, loader, 0, 0);
    }

    /**
     * Like {@link #setImageUrl(String, ImageLoaderWrapper)}, with the image decoded at the given
     * size and shown with the scale type.
     */
    public void setImageUrl(String url, ImageLoaderWrapper loader, int width, int height, ScaleType scaleType) {
        setScaleType(scaleType);
        load(url, loader, width, height);
    }

    /**
     * @param width the decoded size, or 0 for the size of the view
     */
    private void load(String url, ImageLoaderWrapper loader, int width, int height) {
        // Drops any pinch zoom first, so a new image never appears with the previous image's zoom
        // matrix.
        resetZoom();

        // Without a loader there is no request to cancel, so only the default image is shown.
        if (loader == null) {
            showDefaultImage();
            return;
        }

        // Cancels before the URL check, so an earlier request still running cannot replace the
        // default image shown for a null or empty URL.
        loader.getGlideInstance().clear(this);

        if (url == null || url.isEmpty()) {
            showDefaultImage();
            return;
        }

        RequestBuilder<Drawable> request = loader.load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                    boolean isFirstResource) {
                if (mListener != null) {
                    mListener.onImageRequestError(NetworkImageView.this);
                }
                // Returning false lets Glide go on and put the error image into the view.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                    DataSource dataSource, boolean isFirstResource) {
                if (mListener != null) {
                    mListener.onImageRequestSuccess(NetworkImageView.this, resource);
                }
                // Returning false lets Glide set the drawable on the view as usual.
                return false;
            }
        });

        // Both sides must be positive; otherwise Glide sizes the image to the view.
        if (width > 0 && height > 0) {
            request = request.override(width, height);
        }

        if (mDefaultImageId != 0) {
            request = request.placeholder(mDefaultImageId);
        }

        if (mErrorImageId != 0) {
            request = request.error(mErrorImageId);
        }

        // Reported before into(), because a result from Glide's memory cache can arrive inside
        // into() and must come after the start.
        if (mListener != null) {
            mListener.onImageRequestStarted(this);
        }

        request.into(this);
    }

    /**
     * The image shown while a request runs and when there is no URL.
     */
    public void setDefaultImageResId(int defaultImage) {
        mDefaultImageId = defaultImage;
    }

    /**
     * The image shown when a request fails.
     */
    public void setErrorImageResId(int errorImage) {
        mErrorImageId = errorImage;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Lets the user zoom the image between its fitted size and four times that with two fingers.
     */
    public void setPinchToZoomEnabled(boolean enabled) {
        if (!enabled) {
            mScaleDetector = null;
            resetZoom();
            return;
        }

        if (mScaleDetector == null) {
            mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                    return true;
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With pinch zoom off, touches are handled as for a plain image view.
        if (mScaleDetector == null) {
            return super.onTouchEvent(event);
        }

        mScaleDetector.onTouchEvent(event);
        // Keeps the parent (a pager) from taking a gesture that zooms or pans a zoomed image.
        if (event.getPointerCount() > 1 || mZoom > 1f) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Consumes every event so the rest of the gesture keeps coming here.
        return true;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        if (getDrawable() == null) {
            return;
        }

        // Clamps the total zoom to 1..4 and then rescales the step to match. For example, at 3.5 a
        // factor of 1.5 gives 5.25, which is clamped to 4, so the step becomes 4 / 3.5 ≈ 1.14.
        float zoom = Math.max(1f, Math.min(MAX_ZOOM, mZoom * factor));
        factor = zoom / mZoom;
        // Already at a limit, so the matrix stays as it is.
        if (factor == 1f) {
            return;
        }

        // The first zoom starts from the matrix the current scale type produced, so the image does
        // not jump when switching to a matrix scale.
        Matrix matrix = new Matrix(getImageMatrix());
        if (getScaleType() != ScaleType.MATRIX) {
            setScaleType(ScaleType.MATRIX);
        }
        matrix.postScale(factor, factor, focusX, focusY);
        setImageMatrix(matrix);
        mZoom = zoom;
    }

    private void resetZoom() {
        if (mZoom != 1f) {
            mZoom = 1f;
            // FIT_CENTER is taken as the unzoomed scale type, whatever type was set before
            // zooming.
            setScaleType(ScaleType.FIT_CENTER);
        }
    }

    private void showDefaultImage() {
        if (mDefaultImageId != 0) {
            setImageResource(mDefaultImageId);
        } else {
            setImageDrawable(null);
        }
    }
}

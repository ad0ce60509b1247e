package com.fentazo.auctions.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells whether the app is in front and reports when it comes to the front or goes to the
 * background. A pause counts as going to the background only when no other screen resumes within
 * half a second, so moving between screens is no change.
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    private static final long CHECK_DELAY_MS = 500;

    /**
     * Told when the app comes to the front or leaves it.
     */
    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    private static Foreground sInstance;

    private final List<Listener> mListeners = new CopyOnWriteArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mForeground;
    private boolean mPaused = true;
    private Runnable mCheck;

    /**
     * The tracker of the application; it starts tracking on the first call.
     */
    public static synchronized Foreground get(Application application) {
        if (sInstance == null) {
            sInstance = new Foreground();
            application.registerActivityLifecycleCallbacks(sInstance);
        }
        return sInstance;
    }

    /**
     * The tracker started by {@link #get(Application)}.
     *
     * @throws IllegalStateException before that
     */
    public static Foreground get() {
        if (sInstance == null) {
            throw new IllegalStateException("Foreground is not initialised, call get(Application) first");
        }
        return sInstance;
    }

    public boolean isForeground() {
        return mForeground;
    }

    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    public void removeListener(Listener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mPaused = false;
        boolean wasBackground = !mForeground;
        mForeground = true;
        if (mCheck != null) {
            mHandler.removeCallbacks(mCheck);
        }
        if (wasBackground) {
            for (Listener listener : mListeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        mPaused = true;
        if (mCheck != null) {
            mHandler.removeCallbacks(mCheck);
        }
        mCheck = () -> {
            if (mForeground && mPaused) {
                mForeground = false;
                for (Listener listener : mListeners) {
                    listener.onBecameBackground();
                }
            }
        };
        mHandler.postDelayed(mCheck, CHECK_DELAY_MS);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

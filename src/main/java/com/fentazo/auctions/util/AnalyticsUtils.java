package com.fentazo.auctions.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Usage analytics through Firebase Analytics: screens shown and user events, each event tagged
 * with the screen in front. Whether anything is collected is decided once at start
 * ({@link DefaultBuildRules#isUsingFirebaseAnalytics()}).
 */
public class AnalyticsUtils {

    private static final String EVENT_SCREEN_VIEW = "screen_view";
    private static final String PARAM_SCREEN_NAME = "screen_name";
    private static final String PARAM_CATEGORY = "category";
    private static final String PARAM_LABEL = "label";
    private static final String PARAM_VALUE = "value";

    private static AnalyticsUtils sInstance;

    private final FirebaseAnalytics mAnalytics;
    private String mCurrentScreen;

    private AnalyticsUtils(Context context) {
        // The application context is used so the singleton holds on to no activity.
        mAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
    }

    public static void init(Context context) {
        sInstance = new AnalyticsUtils(context);
    }

    /**
     * Set up on first use when the splash screen has not done it yet.
     */
    public static AnalyticsUtils getInstance() {
        if (sInstance == null) {
            // Falls back to the application instance when init() was never called.
            init(BaseApplication.getAppInstance());
        }
        return sInstance;
    }

    public void activityStarts(BaseActivity activity) {
        // The simple class name is the screen name, so activities with the same simple name in
        // different packages count as one screen.
        mCurrentScreen = activity.getClass().getSimpleName();
        trackView(mCurrentScreen);
    }

    /**
     * Events after this carry no screen until the next screen starts.
     */
    public void activityStops(BaseActivity activity) {
        // The screen is cleared only when the current one stops. A new activity starts before the
        // old one stops, so the new screen stays.
        if (activity.getClass().getSimpleName().equals(mCurrentScreen)) {
            mCurrentScreen = null;
        }
    }

    public void trackView(String screenName) {
        Bundle params = new Bundle();
        params.putString(PARAM_SCREEN_NAME, screenName);
        mAnalytics.logEvent(EVENT_SCREEN_VIEW, params);
    }

    /**
     * @param category for example "UI" or "App"
     * @param action   the event name, for example "NavigationMenu"
     * @param label    what was chosen, for example "AboutUs"
     * @param value    an optional value; null for none
     */
    public void trackEvent(String category, String action, String label, String value) {
        Bundle params = new Bundle();
        params.putString(PARAM_CATEGORY, category);
        params.putString(PARAM_LABEL, label);
        // A null value is left out of the event rather than stored.
        if (value != null) {
            params.putString(PARAM_VALUE, value);
        }
        // Without a current screen, the event goes out with no screen name.
        if (mCurrentScreen != null) {
            params.putString(PARAM_SCREEN_NAME, mCurrentScreen);
        }
        mAnalytics.logEvent(action, params);
    }

    /**
     * @param method how the account was created, for example "email"
     */
    public void trackRegistration(String method) {
        trackEvent("App", "Registration", method, null);
    }

    public void trackAddToCalendarClickEvent(String auctionId) {
        trackEvent("UserEvent", "AddToCalendar", auctionId, null);
    }

    public void trackBrowseUpcomingSaleEvent(String auctionId) {
        trackEvent("UserEvent", "BrowseUpcomingSale", auctionId, null);
    }

    public void trackViewPastSaleEvent(String category) {
        // Here the category varies with the caller, and there is no label.
        trackEvent(category, "ViewPastSale", null, null);
    }

    /**
     * @param images    number of photos sent
     * @param charCount length of the description, -1 without one
     */
    public void trackConsignment(int images, int charCount) {
        // The description length goes out as the value, -1 included when there is no description.
        trackEvent("App", "Consignment", String.valueOf(images), String.valueOf(charCount));
    }

    public void trackWatchLotEvent() {
        trackEvent("UserEvent", "WatchLot", null, null);
    }

    public void trackUnwatchLotEvent() {
        trackEvent("UserEvent", "UnwatchLot", null, null);
    }

    public void trackWatchArtistEvent() {
        trackEvent("UserEvent", "WatchArtist", null, null);
    }

    public void trackUnwatchArtistEvent(String category) {
        trackEvent(category, "UnwatchArtist", null, null);
    }
}

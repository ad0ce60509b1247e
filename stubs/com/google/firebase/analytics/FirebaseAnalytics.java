// Stand-in for Firebase Analytics (com.google.firebase.analytics), which no registry reachable
// here serves: a plain stand-in that takes the app's calls and records nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/** Analytics entry point; events and the collection switch are accepted and dropped. */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    /** The one instance of the process. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
    }

    /**
     * Drops the event, where Firebase Analytics logs it.
     */
    public void logEvent(String name, Bundle params) {
    }
}

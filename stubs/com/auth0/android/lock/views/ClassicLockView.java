// Stand-in for Auth0 Lock (com.auth0.android.lock), which no registry serves: the classic (database and social) login view.
package com.auth0.android.lock.views;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import de.greenrobot.event.EventBus;

/** A login view that talks to its lock through an event bus. */
public class ClassicLockView extends FrameLayout {
    public final EventBus bus;

    public ClassicLockView(Context context, EventBus bus) {
        super(context);
        this.bus = bus;
    }

    /** Shows a progress indicator while the application configuration is fetched. */
    public void showWaitForConfigurationLayout() {
        removeAllViews();
        addView(new ProgressBar(getContext()));
    }
}

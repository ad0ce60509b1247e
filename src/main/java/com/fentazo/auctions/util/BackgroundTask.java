package com.fentazo.auctions.util;

import de.greenrobot.event.SubscriberExceptionEvent;

/**
 * Work the application hands to another thread: mode 0 sets up crash reporting for the
 * application, mode 1 rethrows a subscriber's failure.
 */
public final class BackgroundTask implements Runnable {

    private final int mode;
    private final Object target;

    public BackgroundTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        // Any mode other than 0 runs as mode 1; target must match the mode, or the cast throws
        // ClassCastException.
        if (mode == 0) {
            BaseApplication.initSentry((BaseApplication) target);
        } else {
            BaseApplication.rethrowSubscriberException((SubscriberExceptionEvent) target);
        }
    }
}

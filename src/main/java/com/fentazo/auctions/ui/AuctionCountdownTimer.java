package com.fentazo.auctions.ui;

import android.os.CountDownTimer;

/**
 * Counts down the time of the auction shown by an AuctionLotsActivity, once a second, into the
 * time bar of its presenter.
 */
public final class AuctionCountdownTimer extends CountDownTimer {

    /** Counts down to the end of the auction. */
    public static final int TYPE_TIME_LEFT = 0;
    /** Counts down to the start of the auction. */
    public static final int TYPE_TIME_TO_START = 1;

    private static final long TICK_MILLIS = 1000;

    private final AuctionLotsActivity activity;
    private final int type;

    public AuctionCountdownTimer(AuctionLotsActivity activity, long millisInFuture, int type) {
        // Ticks every second until millisInFuture runs out, then CountDownTimer calls onFinish.
        super(millisInFuture, TICK_MILLIS);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The screen may have no presenter yet, or no longer have one; the tick is skipped rather
        // than failing.
        if (activity.presenter == null) {
            return;
        }

        if (type == TYPE_TIME_TO_START) {
            activity.presenter.updateTimeStartView(millisUntilFinished);
        } else {
            activity.presenter.updateTimeLeftView(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (type == TYPE_TIME_TO_START) {
            // The auction has started: the bar now counts down to its end.
            activity.updateAuctionTimer();
        } else if (activity.presenter != null) {
            // The last tick can land above zero, so finishing sets the bar to 0 explicitly.
            activity.presenter.updateTimeLeftView(0L);
        }
    }
}

package com.fentazo.auctions.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import timedsocket.ServiceBinder;

/**
 * Binding of the live sale screen to TimedAuctionService, for the timed lots of a timed-then-live
 * auction: once bound, the screen holds the service and registers its active lots.
 */
public final class TimedServiceConnection implements ServiceConnection {

    private final LiveSalesActivity activity;

    public TimedServiceConnection(LiveSalesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The binder must be a ServiceBinder; any other binder throws ClassCastException here.
        activity.timedAuctionService = ((ServiceBinder) binder).getService();
        activity.timedServiceBound = true;
        // Runs after the service and the flag are set, so registration sees the service as bound.
        activity.registerTimedLots();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Cleared on disconnect; lots are registered again only when a new connection arrives.
        activity.timedAuctionService = null;
        activity.timedServiceBound = false;
    }
}

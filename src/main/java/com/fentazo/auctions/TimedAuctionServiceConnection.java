/*
 * Receives the bind and unbind callbacks of TimedAuctionService and writes the service and a bound
 * flag into the owning list fragment chosen by mode. On connect the fragment gets the service from
 * the binder, is marked bound and then reports its visible lots; on disconnect both are cleared.
 */
package com.fentazo.auctions;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import timedsocket.ServiceBinder;

/**
 * Binding of a lot list to TimedAuctionService. Mode 0 serves a UserAuctionBidsFragment, mode 1 a
 * LotQueryFragment: once bound, the fragment holds the service and registers its visible lots.
 */
public final class TimedAuctionServiceConnection implements ServiceConnection {

    /**
     * Any mode other than 0 is treated as a LotQueryFragment; the object passed must match its
     * mode or the casts throw ClassCastException.
     */
    private final int mode;
    private final Object fragment;

    public TimedAuctionServiceConnection(Object fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        if (mode == 0) {
            UserAuctionBidsFragment bidsFragment = (UserAuctionBidsFragment) fragment;
            // Service and flag are set before getVisibleLotIds, so that call runs with the service
            // already available.
            bidsFragment.timedAuctionService = ((ServiceBinder) binder).getService();
            bidsFragment.serviceBound = true;
            bidsFragment.getVisibleLotIds();
        } else {
            LotQueryFragment queryFragment = (LotQueryFragment) fragment;
            queryFragment.timedAuctionService = ((ServiceBinder) binder).getService();
            queryFragment.isBound = true;
            queryFragment.getVisibleLotIds();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if (mode == 0) {
            UserAuctionBidsFragment bidsFragment = (UserAuctionBidsFragment) fragment;
            bidsFragment.timedAuctionService = null;
            bidsFragment.serviceBound = false;
        } else {
            LotQueryFragment queryFragment = (LotQueryFragment) fragment;
            queryFragment.timedAuctionService = null;
            queryFragment.isBound = false;
        }
    }
}

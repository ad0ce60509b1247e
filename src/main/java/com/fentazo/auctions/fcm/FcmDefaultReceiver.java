package com.fentazo.auctions.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.dynamite.MapsDynamite;

import com.fentazo.auctions.svc.node.PushNotification;

/**
 * Last receiver of a push broadcast: when no open screen has taken the push, it is posted as a
 * system notification.
 */
public class FcmDefaultReceiver extends BroadcastReceiver {

    /**
     * Reached only when no open screen consumed the broadcast first.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // getParcelableExtra returns null when the extra is absent, and that null is passed on as
        // is.
        PushNotification pushNotification = intent.getParcelableExtra(PushNotification.ARG_NOTIFICATION);
        MapsDynamite.postNotification(context, pushNotification);
    }
}

package com.fentazo.auctions.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fentazo.auctions.event.RefreshPageEvent;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Utils;

import de.greenrobot.event.EventBus;

/**
 * The app's broadcast receivers, the mode choosing which. Mode 0 belongs to the push manager: once
 * the network is back it registers a push token the server does not have yet. Modes 1 and 2
 * belong to the lot list and the lot screen, which listen for push notifications while shown: a
 * notification makes the shown page reload (RefreshPageEvent), as its lots may have changed.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    private final int mode;
    private final Object owner;

    /**
     * @param owner the FcmManager in mode 0; the activity that shows the page in modes 1 and 2
     */
    public ConnectivityReceiver(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any mode other than 0, not just 1 and 2, takes the reload branch.
        if (mode == 0) {
            // Throws ClassCastException if mode 0 was built with an owner of another type.
            FcmManager fcm = (FcmManager) owner;
            boolean mayRegister = AuthController.getInstance().isRegistered()
                    || DefaultBuildRules.getInstance().isUsingAnonymousPushNotifications();
            if (Utils.isNetworkAvailable() && mayRegister && fcm.hasToken()
                    && !fcm.preferences.getBool("key_device_registered")) {
                fcm.registerDevice(fcm.preferences.getString("key_token"));
            }
        } else {
            // The page reloads on every broadcast, whatever the intent carries.
            EventBus.getDefault().post(new RefreshPageEvent());
        }
    }
}

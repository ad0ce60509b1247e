package com.fentazo.auctions.controller;

import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Takes the push token Firebase Messaging hands out: it is stored, and registered with the server
 * for a signed-in user or when the build allows anonymous push.
 */
public class TokenListener implements OnCompleteListener<String> {

    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            // Nothing is stored, so an earlier token, if any, stays in the preferences.
            FcmManager.log("Fetching the token failed");
            return;
        }
        String token = task.getResult();
        FcmManager fcm = BaseApplication.getAppInstance().getFcmController();
        // Stored before the registration check, so a token fetched while signed out is still there
        // for ConnectivityReceiver or a later sign-in.
        fcm.preferences.putString("key_token", token);
        if (AuthController.getInstance().isRegistered() || DefaultBuildRules.getInstance().isUsingAnonymousPushNotifications()) {
            fcm.registerDevice(token);
        }
    }
}

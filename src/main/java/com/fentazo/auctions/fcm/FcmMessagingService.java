/*
 * Handles Firebase Cloud Messaging callbacks: incoming data messages and refreshed registration
 * tokens. A data message is wrapped in a PushNotification. If it carries only a title and text,
 * that text is shown in a dialog when the app is in the foreground, and otherwise saved under
 * "push_message" for later. Messages that are not shown in the dialog go on either as an ordered
 * broadcast or to MapsDynamite.postNotification. A new token is always stored, and it is
 * registered with the server only for signed-in users or when anonymous pushes are enabled.
 */
package com.fentazo.auctions.fcm;

import android.content.Intent;
import android.text.TextUtils;

import app.dynamite.MapsDynamite;

import com.fentazo.auctions.controller.FcmManager;
import com.fentazo.auctions.svc.node.PushNotification;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.SharedPreferencesHelper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public final class FcmMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        remoteMessage.getFrom();
        Map data = remoteMessage.getData();
        LogUtil.LOGD("FCM", "Message received: " + data);
        // A message with an empty data map does nothing at all: no dialog, no broadcast and no
        // notification.
        if (!data.isEmpty()) {
            PushNotification pushNotification = new PushNotification(data);
            // A plain text message needs both a title and a text, and must have no event type,
            // auction id or affected row id.
            if (!TextUtils.isEmpty(pushNotification.getTitle()) && !TextUtils.isEmpty(pushNotification.getMessage()) && TextUtils.isEmpty(pushNotification.getEventType()) && TextUtils.isEmpty(pushNotification.getAuctionId()) && TextUtils.isEmpty(pushNotification.getAffectedRowId())) {
                BaseApplication baseApplication = (BaseApplication) getApplication();
                String message = pushNotification.getMessage();
                // In the foreground the dialog is the whole handling, and the return skips
                // broadcasting and notifying; in the background the text is only stored, and flow
                // falls through to the broadcast or notification below.
                if (baseApplication != null && baseApplication.isAppInForeground()) {
                    baseApplication.showPushDataMessageDialog(message);
                    return;
                } else if (baseApplication != null) {
                    baseApplication.getSharedPreferences().putString("push_message", message);
                } else {
                    // Without a BaseApplication instance, the text is written to the
                    // "push_notification_data_message" preferences file directly.
                    SharedPreferencesHelper.create(getApplicationContext(), "push_notification_data_message").putString("push_message", message);
                }
            }
            // Broadcast messages are sent as an ordered broadcast carrying the PushNotification
            // and never reach postNotification.
            if (pushNotification.isBroadcastMessage()) {
                Intent intent = new Intent();
                intent.setAction("com.fentazo.auctions.numisbalt.PushNotification");
                intent.putExtra(PushNotification.ARG_NOTIFICATION, pushNotification);
                sendOrderedBroadcast(intent, null);
                return;
            }
            MapsDynamite.postNotification(getApplicationContext(), pushNotification);
        }
    }

    @Override
    public final void onNewToken(String token) {
        LogUtil.LOGD("FCM", "New token received");
        FcmManager fcmController = BaseApplication.getAppInstance().getFcmController();
        // The token is saved before the registration check, so a device that is not yet eligible
        // still keeps it for a later registration.
        fcmController.preferences.putString("key_token", token);
        if (AuthController.getInstance().isRegistered() || DefaultBuildRules.getInstance().isUsingAnonymousPushNotifications()) {
            fcmController.registerDevice(token);
        }
    }
}

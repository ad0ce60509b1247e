/*
 * Sets up and tears down push notifications for the device. initialize registers a connectivity
 * broadcast receiver and builds Firebase options from string resources. It then creates the
 * default Firebase app if none exists, or otherwise asks for a messaging token when notification
 * permission is granted, and in both cases turns messaging auto-init on. registerDevice queues a
 * background job carrying the token and installation id, while the EventBus handlers record in the
 * "sp_fcm" preferences whether registration succeeded. deinitialize reverses the receiver,
 * auto-init and stored token state.
 */
package com.fentazo.auctions.controller;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import androidx.camera.core.impl.DeferredAction;

import com.fentazo.auctions.fcm.DeviceRegistered;
import com.fentazo.auctions.fcm.DeviceRegistrationFailed;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.DeviceEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Installation;
import com.fentazo.auctions.util.SharedPreferencesHelper;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;
import com.path.android.jobqueue.JobManager;

import de.greenrobot.event.EventBus;

import jobs.RegisterDeviceJob;

import java.util.ArrayList;

public final class FcmManager {
    public final Context context;
    public final JobManager jobManager;
    /**
     * Built with the argument 0 and this manager in the constructor; it is registered for
     * connectivity broadcasts in initialize and unregistered in deinitialize.
     */
    public final ConnectivityReceiver connectivityReceiver;
    public final IntentFilter connectivityFilter;
    /**
     * Preference store "sp_fcm", holding the keys key_device_registered, key_token and
     * key_installation_id.
     */
    public final SharedPreferencesHelper preferences;

    public FcmManager(Context context, JobManager jobManager) {
        connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        connectivityReceiver = new ConnectivityReceiver(0, this);

        this.jobManager = jobManager;
        this.context = context;
        this.preferences = SharedPreferencesHelper.create(context, "sp_fcm");

        // Registration with the default bus is what lets the onEventMainThread handlers below
        // receive DeviceRegistered and DeviceRegistrationFailed events on the main thread.
        EventBus.getDefault().register(this);
    }

    public void deinitialize() {
        // When anonymous push notifications are in use, nothing is undone: the receiver, auto-init
        // and stored preferences all stay as they are.
        if (DefaultBuildRules.getInstance().isUsingAnonymousPushNotifications()) {
            return;
        }

        log("Deinitializing");

        try {
            // unregisterReceiver throws if the receiver was never registered, for example when
            // initialize was not called, so that case is caught and only logged.
            context.unregisterReceiver(connectivityReceiver);
        } catch (Exception e) {
            log("Network receiver not registered.");
        }

        try {
            // FirebaseMessaging.getInstance throws IllegalStateException when no default Firebase
            // app has been initialized.
            FirebaseMessaging.getInstance().setAutoInitEnabled(false);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        // Both the registration flag and the stored token are cleared, so a later hasToken call
        // returns false.
        preferences.putBool("key_device_registered", false);
        preferences.remove("key_token");

        // This final step runs on its own thread, so deinitialize returns without waiting for it.
        new Thread(new DeferredAction(10, this)).start();
    }

    public boolean hasToken() {
        // Only the presence of the key is checked, not its value.
        boolean hasToken = preferences.contains("key_token");
        log(String.format("Has token: %s", hasToken ? "yes" : "no"));
        return hasToken;
    }

    public void initialize() {
        log("Initializing");

        // Done on every call, before any Firebase setup, so connectivity broadcasts arrive even if
        // the token request below is skipped.
        context.registerReceiver(connectivityReceiver, connectivityFilter);

        // Firebase options built from the app resources
        com.google.firebase.FirebaseOptions.Builder optionsBuilder = new com.google.firebase.FirebaseOptions.Builder();
        // The application id is a fixed literal, while the API key, sender id and project id come
        // from string resources.
        optionsBuilder.setApplicationId("FIREBASE_APPLICATION_ID");
        optionsBuilder.setApiKey(context.getString(R.string.google_api_key));
        optionsBuilder.setGcmSenderId(context.getString(R.string.gcm_defaultSenderId));
        String projectId = context.getString(R.string.project_id);
        optionsBuilder.setProjectId(projectId);
        com.google.firebase.FirebaseOptions options = optionsBuilder.build();

        // Check whether the default Firebase app already exists
        ArrayList<com.google.firebase.FirebaseApp> apps;
        // "[DEFAULT]" is the name Firebase gives its default app; the loop only sets a flag, so
        // duplicate names make no difference.
        apps = new ArrayList<>(com.google.firebase.FirebaseApp.getApps(context));
        boolean hasDefaultApp = false;
        for (com.google.firebase.FirebaseApp app : apps) {
            if (app.getName().equals("[DEFAULT]")) {
                hasDefaultApp = true;
            }
        }

        if (!hasDefaultApp) {
            // On this first-time path no token is requested in this call; only auto-init is
            // switched on below.
            com.google.firebase.FirebaseApp.initializeApp(context, options);
        } else if (BaseApplication.getAppInstance().getPermissionHelper().hasPermission("android.permission.POST_NOTIFICATIONS")) {
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            com.google.android.gms.tasks.Task<String> tokenTask = messaging.getToken();
            tokenTask.addOnCompleteListener(new TokenListener());
        }

        // Runs on both branches, after the default app is guaranteed to exist.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
    }

    /**
     * Nothing is written to preferences here; the registered flag changes only in the two event
     * handlers below.
     */
    public void registerDevice(String token) {
        log(String.format("Registering device, token=%s", token));
        String installationId = Installation.id(context);
        DeviceEntry entry = new DeviceEntry(token, installationId);
        RegisterDeviceJob job = new RegisterDeviceJob(entry);
        jobManager.addJobInBackground(job);
    }

    public void onEventMainThread(DeviceRegistered event) {
        log("Device registered");
        // The installation id is recorded when the event arrives, not when the job was queued.
        preferences.putBool("key_device_registered", true);
        preferences.putString("key_installation_id", Installation.id(context));
    }

    public void onEventMainThread(DeviceRegistrationFailed event) {
        log("Device registration failed");
        // On failure only the flag is cleared; the stored token and installation id are left
        // unchanged.
        preferences.putBool("key_device_registered", false);
    }

    public static void log(String message) {
        Log.d("FCM", message);
    }
}

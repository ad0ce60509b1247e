/*
 * Shows a local push-message broadcast as a modal dialog on the drawer activity that owns this
 * receiver. onReceive reads the message extra and builds a dialog that cannot be cancelled. It
 * does so only when the application reports it is in the foreground and its current activity
 * equals the owner's getActivity(). A handler task then moves to the UI thread and shows the
 * dialog unless the owner is finishing.
 */
package com.fentazo.auctions.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.fentazo.auctions.numisbalt.R;

class DataMessageReceiver extends BroadcastReceiver {
    final MenuDrawerActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        BaseApplication currentBaseApplication = (BaseApplication) activity.getApplication();

        Activity currentActivity = currentBaseApplication.getCurrentActivity();
        SharedPreferencesHelper sharedPreferencesHelper = currentBaseApplication.getSharedPreferences();

        boolean isAppInForeground = ((BaseApplication) activity.getApplication()).isAppInForeground();
        if(isAppInForeground && currentActivity != null && currentActivity.equals(activity.getActivity())) {
            String message = intent.getStringExtra("message");
            AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
            builder.setTitle(activity.getString(R.string.dialog_push_message_title))
                    .setMessage(message).setCancelable(false)
                    .setPositiveButton(activity.getString(R.string.btnOK), (dialog, which) -> dialog.dismiss());
            AlertDialog newDialog = builder.create();

            // The stored push_message entry is removed only when the dialog actually appears, so a
            // message dropped because the owner was finishing stays in preferences.
            newDialog.setOnShowListener((dialog) -> sharedPreferencesHelper.remove("push_message"));

            Handler dialogHandler = new Handler();
            dialogHandler.post(() -> postDialog(newDialog));
        }
    }

    public DataMessageReceiver(MenuDrawerActivity activity) {
        this.activity = activity;
    }

    private void postDialog(AlertDialog newDialog) {
        activity.runOnUiThread(() -> showDialogIfActive(newDialog));
    }

    private void showDialogIfActive(AlertDialog alertDialog) {
        if(!activity.isFinishing())
            alertDialog.show();
    }
}

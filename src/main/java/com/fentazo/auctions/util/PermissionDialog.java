package com.fentazo.auctions.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Explains why the app needs a permission before the system asks for it. Agreeing runs the
 * request action; either button reports the choice to the result listener.
 */
public class PermissionDialog {

    /**
     * Told which button closed the dialog.
     */
    public interface ResultListener {
        void onResult(DialogInterface dialog, boolean isAllowClicked);
    }

    private final Activity activity;
    private final String title;
    private final String message;
    private final String allowText;
    private final String denyText;
    private final ResultListener resultListener;
    private final Runnable requestPermission;

    public PermissionDialog(Activity activity, String title, String message, String allowText, String denyText,
                            ResultListener resultListener, Runnable requestPermission) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.allowText = allowText;
        this.denyText = denyText;
        this.resultListener = resultListener;
        this.requestPermission = requestPermission;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(allowText, (dialog, which) -> {
                    // The request runs before the listener hears of the choice.
                    requestPermission.run();
                    resultListener.onResult(dialog, true);
                })
                .setNegativeButton(denyText, (dialog, which) -> resultListener.onResult(dialog, false))
                .show();
    }
}

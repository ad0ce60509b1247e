package com.fentazo.auctions.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.fentazo.auctions.numisbalt.R;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

/**
 * Static helpers that show Crouton messages with three shared styles; a null activity logs a
 * warning and does nothing.
 */
public final class CroutonWrapper {

    private static final String TAG = "CroutonWrapper";

    @SuppressLint("ResourceAsColor")
    private static final Style sAlertStyle;
    @SuppressLint("ResourceAsColor")
    private static final Style sInfoStyle;
    @SuppressLint("ResourceAsColor")
    private static final Style sAlertStyleWithIcon;

    /**
     * Only a BaseActivity reports a toolbar; any other activity gives null.
     */
    public static Toolbar extractToolbarFromActivity(final Activity activity) {
        if (activity instanceof BaseActivity) {
            LogUtil.LOGD("TOOLBAR", "base activity");
            return ((BaseActivity) activity).getToolbar();
        }

        return null;
    }

    public static void showAlert(Activity activity, String messageText) {
        if (null == activity) {
            Log.w(TAG, "showAlert has no activity. dropping alert on the floor...");
            return;
        }
        // Without a toolbar the message uses the library's default placement; with one it goes
        // into croutonContainer, which that layout must then provide.
        if (null == extractToolbarFromActivity(activity)) {
            // Alert text is parsed as HTML; showText passes plain text unchanged.
            new Crouton(activity, Utils.getStringFromHtml(messageText), sAlertStyle).h();
        } else {
            new Crouton(activity, Utils.getStringFromHtml(messageText),
                    sAlertStyle, (ViewGroup)activity.findViewById(R.id.croutonContainer)).h();
        }
    }

    public static void showAlertWithIcon(Activity activity, String messageText) {
        if (null == activity) {
            Log.w(TAG,"showAlert has no activity. dropping alert on the floor...");
            return;
        }
        if (null == extractToolbarFromActivity(activity)) {
            new Crouton(activity, Utils.getStringFromHtml(messageText), sAlertStyleWithIcon).h();
        } else {
            new Crouton(activity, Utils.getStringFromHtml(messageText), sAlertStyleWithIcon, (ViewGroup) activity.findViewById(R.id.croutonContainer)).h();
        }
    }

    public static void showText(Activity activity, String messageText) {
        if (null == activity) {
            Log.w(TAG,"showText has no activity. dropping alert on the floor...");
            return;
        }
        if (null == extractToolbarFromActivity(activity)) {
            new Crouton(activity, messageText, sInfoStyle).h();
        } else {
            new Crouton(activity, messageText, sInfoStyle, (ViewGroup)activity.findViewById(R.id.croutonContainer)).h();
        }
    }

    public static void showAlert(Activity activity, int stringResId) {
        if (activity == null) {
            Log.w(TAG, "showAlert has no activity. dropping alert on the floor...");
            return;
        }
        if (extractToolbarFromActivity(activity) == null) {
            new Crouton(activity, activity.getString(stringResId), sAlertStyle).h();
        } else {
            new Crouton(activity, activity.getString(stringResId), sAlertStyle,
                    (ViewGroup)activity.findViewById(R.id.croutonContainer)).h();
        }
    }

    public static void showText(Activity activity, int stringResId) {
        if (activity == null) {
            Log.w(TAG,"showText has no activity. dropping alert on the floor...");
            return;
        }
        if (extractToolbarFromActivity(activity) == null) {
            new Crouton(activity, activity.getString(stringResId), sInfoStyle).h();
        } else {
            new Crouton(activity, activity.getString(stringResId), sInfoStyle,
                    (ViewGroup)activity.findViewById(R.id.croutonContainer)).h();
        }
    }

    static {
        // The alert and info styles are built identically, so they look the same on screen.
        Style.Builder alertBuilder = new Style.Builder();
        alertBuilder.c = R.color.black60;
        alertBuilder.n = R.dimen.element_spacing_normal;
        // The value 17 is Gravity.CENTER.
        alertBuilder.h = 17;
        sAlertStyle = alertBuilder.a();

        Style.Builder infoBuilder = new Style.Builder();
        infoBuilder.c = R.color.black60;
        infoBuilder.n = R.dimen.element_spacing_normal;
        infoBuilder.h = 17;
        sInfoStyle = infoBuilder.a();

        Style.Builder iconBuilder = new Style.Builder();
        iconBuilder.c = R.color.black_transparent80;
        iconBuilder.n = R.dimen.padding_1X;
        // drawable resource id of the alert icon
        iconBuilder.k = 2131231315;
        iconBuilder.j = 2.0f;
        iconBuilder.i = 12;
        iconBuilder.h = 17;
        sAlertStyleWithIcon = iconBuilder.a();
    }
    /**
     * Call this when the activity goes away so queued messages drop their reference to it.
     */
    public static void cleanup(Activity activity) {
        Crouton.a(activity);
    }
}

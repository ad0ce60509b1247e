/*
 * Shows Crouton banners in an activity using one of three styles built once at class load. Each
 * show method logs a warning and returns when the activity is null. Otherwise it chooses a
 * placement: when the host is a BaseActivity with a toolbar, the banner goes into its
 * croutonContainer view; otherwise it uses Crouton's default placement. The String alert methods
 * render their text as HTML and the text methods do not. cleanup clears the banners for an
 * activity.
 */
package com.fentazo.auctions.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.fentazo.auctions.numisbalt.R;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

public final class CroutonWrapper {

    private static final String TAG = "CroutonWrapper";

    /**
     * This suppression covers the colour resource ids that the static block passes to
     * setBackgroundColor.
     */
    @SuppressLint("ResourceAsColor")
    private static final Style sAlertStyle;
    @SuppressLint("ResourceAsColor")
    private static final Style sInfoStyle;
    @SuppressLint("ResourceAsColor")
    private static final Style sAlertStyleWithIcon;

    /**
     * Null both for hosts that are not BaseActivity and for a BaseActivity without a toolbar;
     * every show method uses this to choose placement.
     */
    public static Toolbar extractToolbarFromActivity(final Activity activity) {
        if (activity instanceof BaseActivity) {
            LogUtil.LOGD("TOOLBAR", "base activity");
            return ((BaseActivity) activity).getToolbar();
        }

        return null;
    }

    public static void showAlert(Activity activity, String messageText) {
        // Without an activity there is nothing to attach the banner to, so only a warning is
        // logged.
        if (null == activity) {
            Log.w(TAG, "showAlert has no activity. dropping alert on the floor...");
            return;
        }
        // When the host has a toolbar, its layout is expected to contain croutonContainer, because
        // the banner is attached inside that view group.
        if (null == extractToolbarFromActivity(activity)) {
            // Utils.getStringFromHtml renders markup in the message, whereas showText passes its
            // string through as is.
            Crouton.makeText(activity, Utils.getStringFromHtml(messageText), sAlertStyle).show();
        } else {
            Crouton.makeText(activity, Utils.getStringFromHtml(messageText),
                    sAlertStyle, (ViewGroup)activity.findViewById(R.id.croutonContainer)).show();
        }
    }

    public static void showAlertWithIcon(Activity activity, String messageText) {
        if (null == activity) {
            Log.w(TAG,"showAlert has no activity. dropping alert on the floor...");
            return;
        }
        if (null == extractToolbarFromActivity(activity)) {
            Crouton.makeText(activity, Utils.getStringFromHtml(messageText), sAlertStyleWithIcon).show();
        } else {
            Crouton.makeText(activity, Utils.getStringFromHtml(messageText), sAlertStyleWithIcon, (ViewGroup) activity.findViewById(R.id.croutonContainer)).show();
        }
    }

    public static void showText(Activity activity, String messageText) {
        if (null == activity) {
            Log.w(TAG,"showText has no activity. dropping alert on the floor...");
            return;
        }
        if (null == extractToolbarFromActivity(activity)) {
            Crouton.makeText(activity, messageText, sInfoStyle).show();
        } else {
            Crouton.makeText(activity, messageText, sInfoStyle, (ViewGroup)activity.findViewById(R.id.croutonContainer)).show();
        }
    }

    public static void showAlert(Activity activity, int stringResId) {
        if (activity == null) {
            Log.w(TAG, "showAlert has no activity. dropping alert on the floor...");
            return;
        }
        if (extractToolbarFromActivity(activity) == null) {
            // This resource overload resolves the string directly and skips the HTML conversion
            // that the String overload applies.
            Crouton.makeText(activity, activity.getString(stringResId), sAlertStyle).show();
        } else {
            Crouton.makeText(activity, activity.getString(stringResId), sAlertStyle,
                    (ViewGroup)activity.findViewById(R.id.croutonContainer)).show();
        }
    }

    public static void showText(Activity activity, int stringResId) {
        if (activity == null) {
            Log.w(TAG,"showText has no activity. dropping alert on the floor...");
            return;
        }
        if (extractToolbarFromActivity(activity) == null) {
            Crouton.makeText(activity, activity.getString(stringResId), sInfoStyle).show();
        } else {
            Crouton.makeText(activity, activity.getString(stringResId), sInfoStyle,
                    (ViewGroup)activity.findViewById(R.id.croutonContainer)).show();
        }
    }

    static {
        // Runs once when the class loads, before any show method can read the final style fields;
        // sAlertStyle and sInfoStyle get identical settings, so alert and info banners look the
        // same.
        Style.Builder alertBuilder = new Style.Builder();
        alertBuilder.setBackgroundColor(R.color.black60);
        alertBuilder.setPaddingDimensionResId(R.dimen.element_spacing_normal);
        alertBuilder.setGravity(17);
        sAlertStyle = alertBuilder.build();

        Style.Builder infoBuilder = new Style.Builder();
        infoBuilder.setBackgroundColor(R.color.black60);
        infoBuilder.setPaddingDimensionResId(R.dimen.element_spacing_normal);
        infoBuilder.setGravity(17);
        sInfoStyle = infoBuilder.build();

        Style.Builder iconBuilder = new Style.Builder();
        // The icon style differs from the other two in background, padding, alert icon, text
        // shadow and 12-unit text size.
        iconBuilder.setBackgroundColor(R.color.black_transparent80);
        iconBuilder.setPaddingDimensionResId(R.dimen.padding_1X);
        // drawable resource id of the alert icon
        iconBuilder.setImageResource(R.drawable.ic_crouton_alert);
        iconBuilder.setTextShadowRadius(2.0f);
        iconBuilder.setTextSize(12);
        iconBuilder.setGravity(17);
        sAlertStyleWithIcon = iconBuilder.build();
    }
    public static void cleanup(Activity activity) {
        // Removes the croutons queued or shown for this activity.
        Crouton.clearCroutonsForActivity(activity);
    }
}

package com.fentazo.auctions.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sharing through the system share sheet.
 */
public final class GenericShareUtils {

    private GenericShareUtils() {
    }

    /**
     * Offers the text to every app that takes the type, in a chooser with the given title.
     */
    public static void launchGenericShareIntent(Activity activity, String type, String text, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser makes the system show the app picker every time, even when the user has set
        // a default app for the type.
        activity.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * Enables the view and everything in it again after a share was prepared.
     */
    public static void enableTouchInteraction(ViewGroup viewGroup) {
        viewGroup.setEnabled(true);
        // This recurses because enabling a group does not enable its children, so nested groups
        // are enabled at every depth.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                enableTouchInteraction((ViewGroup) child);
            } else {
                child.setEnabled(true);
            }
        }
    }
}

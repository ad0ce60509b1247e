/*
 * Shows an indeterminate spinner. Each time the view is attached to a window, it tints the spinner
 * drawable with the branding controller's theme color. If no controller or color manager is
 * available, it uses a grey color resource instead.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.BaseApplication;

public class BrandedProgressBar extends ProgressBar {

    public BrandedProgressBar(Context context) {
        this(context, null, android.R.attr.progressBarStyle);
    }

    public BrandedProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public BrandedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Every constructor reaches this line, so the bar is always indeterminate. The
        // indeterminate drawable is the only one tinted below.
        setIndeterminate(true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The layout editor preview returns here, before the application singleton is queried.
        if (isInEditMode()) {
            return;
        }

        int themeColor;
        BrandingController controller = BaseApplication.getAppInstance().getBrandingController();
        if (controller == null || controller.getColorManager() == null) {
            themeColor = ContextCompat.getColor(getContext(), R.color.grey_45);
        } else {
            themeColor = controller.getColorManager().getThemeColor();
        }

        // MULTIPLY combines the theme color with the drawable's own pixels instead of painting
        // over them.
        PorterDuff.Mode tintMode = PorterDuff.Mode.MULTIPLY;
        if (getIndeterminateDrawable() != null) {
            getIndeterminateDrawable().setColorFilter(themeColor, tintMode);
        }
    }
}

/*
 * A HeaderGridView whose constructors all chain to one that wraps the context in
 * R.style.ScrollTheme, so the grid is styled by that theme instead of the caller's.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import com.fentazo.auctions.numisbalt.R;

public class ThemedGridView extends HeaderGridView {

    public ThemedGridView(Context context) {
        this(context, null, 0);
    }

    public ThemedGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemedGridView(Context context, AttributeSet attrs, int defStyle) {
        super(new ContextThemeWrapper(context, R.style.ScrollTheme), attrs, defStyle);
    }

}

/*
 * A StickyGridHeadersGridView whose constructors all chain to the three-argument one, which wraps
 * the incoming context in R.style.ScrollTheme so attributes and styles resolve against that theme
 * rather than the caller's.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import com.fentazo.auctions.numisbalt.R;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

public class ThemedStickyGridView extends StickyGridHeadersGridView {

    public ThemedStickyGridView(Context context) {
        this(context, null, 0);
    }

    public ThemedStickyGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemedStickyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(new ContextThemeWrapper(context, R.style.ScrollTheme), attrs, defStyle);
    }

}

package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The grid the app's grid screens build on; it lays its items out as a plain {@link GridView}.
 */
public class HeaderGridView extends GridView {

    /**
     * This is the only constructor, so instances need all three arguments.
     */
    public HeaderGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

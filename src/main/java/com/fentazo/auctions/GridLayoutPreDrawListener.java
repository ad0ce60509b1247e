/*
 * Sizes the image grid of a SellProcessImagesFragment once its width is known. It splits that
 * width into a fixed number of equal columns and passes the column width on as the thumbnail size.
 */
package com.fentazo.auctions;

import android.view.ViewTreeObserver;
import android.widget.GridView;

import com.fentazo.auctions.numisbalt.R;

public final class GridLayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int columnCount;
    public final SellProcessImagesFragment gridFragment;

    public GridLayoutPreDrawListener(SellProcessImagesFragment gridFragment, int columnCount) {
        this.gridFragment = gridFragment;
        this.columnCount = columnCount;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes this sizing run only once, before the first draw.
        this.gridFragment.gridView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Column width is the grid width minus the gaps between columns, divided by the column
        // count. For example, a width of 1000, spacing of 16 and 3 columns give (1000 - 32) / 3 =
        // 322, and the remainder of 2 pixels is dropped.
        int width = (this.gridFragment.gridView.getWidth() - (this.gridFragment.getResources().getDimensionPixelSize(R.dimen.element_spacing_normal) * (this.columnCount-1))) / this.columnCount;

        this.gridFragment.gridView.setStretchMode(GridView.STRETCH_SPACING_UNIFORM);
        this.gridFragment.gridView.setColumnWidth(width);
        this.gridFragment.gridView.setNumColumns(this.columnCount);

        // Tell the adapter the new thumbnail size and force a redraw
        this.gridFragment.imageAdapter.thumbnailSize = width;
        this.gridFragment.imageAdapter.notifyDataSetChanged();

        // Returning true lets the current draw go ahead.
        return true;
    }
}

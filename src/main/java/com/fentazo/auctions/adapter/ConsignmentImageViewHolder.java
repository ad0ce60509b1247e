package com.fentazo.auctions.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * The views of a consignment image cell: the thumbnail, its upload progress and the add-image
 * hint, kept as the row's tag so they are looked up once.
 */
public final class ConsignmentImageViewHolder {
    /**
     * These are set once when the cell is created and read each time the cell is bound.
     */
    public ImageView thumbnail;
    public ProgressBar progress;
    public View addImageMessage;
}

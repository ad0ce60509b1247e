/*
 * Holds a row's thumbnail view, found once by id when the row is inflated, so binding does not
 * search the view tree again.
 */
package com.fentazo.auctions.adapter;

import android.view.View;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.NetworkImageView;

public final class ImageViewHolder {
    public ImageViewHolder(View container) {
        this.thumbnail = container.findViewById(R.id.imgThumbnail);
    }

    public final NetworkImageView thumbnail;
}

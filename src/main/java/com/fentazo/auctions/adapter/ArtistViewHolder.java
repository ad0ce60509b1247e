package com.fentazo.auctions.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.fentazo.auctions.ui.widget.NetworkImageView;

/**
 * The views of a row of the watched artists list, kept as the row's tag so they are looked up
 * once.
 */
public final class ArtistViewHolder {
    /**
     * These are filled once when the row view is created and read on each bind.
     */
    public NetworkImageView imageView;
    public TextView nameView;
    public Button unwatchButton;
}

package com.fentazo.auctions.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentazo.auctions.ui.widget.NetworkImageView;

/**
 * The views of a row of the past auctions list, kept as the row's tag so they are looked up once.
 */
public final class PastAuctionViewHolder {
    public NetworkImageView thumbnailView;
    public TextView titleView;
    public ImageView auctionTypeImage;
    public TextView auctionTypeView;
    public TextView lotCountView;
    /**
     * Typed as a plain View: code can show, hide or colour it, but cannot set text on it without a
     * cast.
     */
    public View badgeView;
    public TextView descriptionView;
}

package com.fentazo.auctions.adapter;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.ui.widget.OverlayView;

/**
 * The views of a lot row of the hybrid auction lots list, kept as the row's tag so they are looked
 * up once.
 */
public final class LotViewHolder {
    public NetworkImageView thumbnailView;
    public TextView auctionNameView;
    public TextView titleView;
    public TextView artistView;
    public TextView descriptionView;
    public TextView estimateView;
    public ImageView watchIndicator;
    public OverlayView overlayView;
    public TextView bidView;
    public TextView timeLeftView;
    /**
     * The countdown tied to this row. It travels with the recycled row and keeps running until it
     * is cancelled.
     */
    public CountDownTimer countdownTimer;
}

package com.fentazo.auctions.adapter;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.ui.widget.OverlayView;

/**
 * The views of a lot row of the grouped bids list, kept as the row's tag so they are looked up
 * once.
 */
public final class LotItemHolder {
    public NetworkImageView thumbnailView;
    public TextView titleView;
    public TextView artistView;
    public TextView descriptionView;
    public TextView estimateView;
    public TextView lotNumberView;
    public ImageView watchIndicatorView;
    public OverlayView overlayView;
    public TextView bidView;
    public TextView timeLeftView;
    /**
     * The countdown tied to this row. The holder is reused with the row, so a timer left running
     * here keeps ticking while the row shows the next lot.
     */
    public CountDownTimer timer;
}

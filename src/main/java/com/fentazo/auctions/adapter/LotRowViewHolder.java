package com.fentazo.auctions.adapter;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.ui.widget.OverlayView;

/**
 * The views of a lot row of the auction lots list, kept as the row's tag so they are looked up
 * once.
 */
public final class LotRowViewHolder {
    public NetworkImageView thumbnail;
    public TextView title;
    public TextView artist;
    public TextView description;
    public TextView estimate;
    public TextView lotNumber;
    public ImageView watchIndicator;
    public OverlayView overlay;
    public TextView bid;
    public TextView timeLeft;
    /**
     * The countdown tied to this row. A timer left running keeps ticking after the recycled row is
     * bound to another lot.
     */
    public CountDownTimer timer;
}

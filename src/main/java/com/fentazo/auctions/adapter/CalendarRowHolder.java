package com.fentazo.auctions.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a row of the auction calendar, kept as the row's tag so they are looked up once.
 */
public final class CalendarRowHolder {
    /**
     * These are set once when the row is created and read again each time the row is bound.
     */
    public TextView titleView;
    public TextView viewingInfoView;
    public TextView infoView;
    public TextView locationView;
    public ImageView auctionTypeView;
    public View badgeView;
    public TextView timeLeftView;
}

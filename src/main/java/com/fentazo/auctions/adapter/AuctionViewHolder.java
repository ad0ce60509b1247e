/*
 * Holds references to every view of one auction row, plus the countdown timer of that row, so an
 * adapter can rebind a recycled row without looking its views up again.
 */
package com.fentazo.auctions.adapter;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentazo.auctions.ui.widget.NetworkImageView;

/**
 * The views of an auction row of the auction lists, kept as the row's tag so they are looked up
 * once.
 */
public final class AuctionViewHolder {
    public NetworkImageView thumbnailView;
    public TextView titleView;
    public TextView lotCountView;
    public TextView bidCountView;
    public TextView descriptionView;
    public TextView eventDateView;
    public TextView eventDateEndView;
    public TextView startDateView;
    public TextView endDateView;
    public TextView locationView;
    public View locationContainer;
    public TextView typeView;
    public TextView auctionTypeView;
    public ImageView auctionTypeImageView;
    public TextView timeLeftView;
    public TextView liveAuctionDateView;
    public TextView preBiddingDateView;
    public View prebiddingContainer;
    public View verticalDividerView;
    public View liveIndicatorView;
    public View addToCalendarButton;
    public View joinLiveAuctionButton;
    public View badgeView;
    public View secondaryBadgeView;
    public View liveNowBadge;
    public View timedAuctionBadge;
    /**
     * Kept with the row, so a recycled row still carries the timer started for its previous
     * auction until that timer is cancelled or replaced.
     */
    public CountDownTimer countDownTimer;
}

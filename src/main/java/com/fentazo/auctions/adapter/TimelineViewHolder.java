/*
 * Holds the views of one timeline row and forwards taps on the row to the adapter's lot click
 * listener. The lot passed along is the one at the position recorded by the most recent bind.
 */
package com.fentazo.auctions.adapter;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.ui.widget.OverlayView;

import timeline.TimelineItemListener;

/**
 * A {@link RecyclerView.ViewHolder} for a lot item in the timeline list.
 */
public final class TimelineViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView lotNumberView;
    public final NetworkImageView thumbnailView;
    public final OverlayView overlayView;
    public final ImageView watchIndicator;
    public final RelativeLayout timelineRow;
    public final RelativeLayout fakeRow;
    public final TimelineRecyclerAdapter adapter;
    /**
     * Set by the adapter while binding; the click handler uses it instead of asking RecyclerView
     * for the current position.
     */
    public int position = 0;

    public TimelineViewHolder(final TimelineRecyclerAdapter adapter, final View view) {
        super(view);
        this.adapter = adapter;
        this.lotNumberView = (TextView) view.findViewById(R.id.lotNumber);
        this.thumbnailView = (NetworkImageView) view.findViewById(R.id.imgLotThumbnail);
        (this.watchIndicator = (ImageView) view.findViewById(R.id.imgWatchIndicator)).setColorFilter(adapter.branding.getColorManager().getWatchStarColor(), PorterDuff.Mode.MULTIPLY);
        this.overlayView = (OverlayView) view.findViewById(R.id.overlay);
        this.timelineRow = (RelativeLayout) view.findViewById(R.id.timelineRow);
        this.fakeRow = (RelativeLayout) view.findViewById(R.id.fakeRow);
        // The listener is on the row's root view, so taps anywhere in the row, including a fake
        // row, reach onClick.
        view.setOnClickListener((View.OnClickListener) this);
    }

    public void onClick(final View view) {
        final TimelineRecyclerAdapter adapter = this.adapter;
        final TimelineItemListener listener = adapter.lotClickListener;
        // Taps are ignored while the adapter has no listener set.
        if (listener != null) {
            listener.onItemClick(this.position, (AuctionLotSummaryEntry) adapter.items.get(this.position));
        }
    }
}

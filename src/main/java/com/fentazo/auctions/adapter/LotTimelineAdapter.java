/*
 * Binds auction lot summaries into timeline rows. Each position shows either a placeholder "fake"
 * row or a real row with thumbnail, watch star, lot number and a state overlay. The items list and
 * selectedPosition come from TimelineRecyclerAdapter. The position stored on each holder here is
 * what TimelineViewHolder's click handler uses to look up the lot.
 */
package com.fentazo.auctions.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.ui.widget.OverlayView;
import com.fentazo.auctions.ui.widget.OverlayViewHelper;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ImageLoaderWrapper;

/**
 * A {@link TimelineRecyclerAdapter} that shows lot thumbnails with their state overlays.
 */
public final class LotTimelineAdapter extends TimelineRecyclerAdapter {
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final TimelineViewHolder timelineViewHolder = (TimelineViewHolder) holder;
        // With no items list nothing is bound, so the row keeps whatever it showed before.
        if (this.items != null) {
            final AuctionLotSummaryEntry auctionLotSummaryEntry = (AuctionLotSummaryEntry) this.items.get(position);
            // Fake entries show only fakeRow with the real row hidden, and the rest of the binding
            // is skipped for them.
            final boolean fake = auctionLotSummaryEntry.isFake();
            timelineViewHolder.getClass();
            timelineViewHolder.fakeRow.setVisibility((fake ? View.VISIBLE : View.GONE));
            timelineViewHolder.timelineRow.setVisibility((!fake) ? View.VISIBLE : View.GONE);
            if (!fake) {
                // Crop-to-fill by default; it switches to fit-inside only when a thumbnail URL
                // exists and the build rules do not ask for square row images.
                ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
                timelineViewHolder.watchIndicator.setVisibility((auctionLotSummaryEntry.isWatched() ? View.VISIBLE : View.GONE));
                final NetworkImageView thumbnailView = timelineViewHolder.thumbnailView;
                thumbnailView.setDefaultImageResId(R.drawable.ic_lot_placeholder);
                final String thumbnailUrl = auctionLotSummaryEntry.getThumbnailUrl();
                if (thumbnailUrl != null) {
                    // Clears the drawable left by the previously bound lot before the new image
                    // loads.
                    thumbnailView.setImageDrawable(null);
                    if (!DefaultBuildRules.getInstance().isUsingSquareLotListRowImage()) {
                        scaleType = ImageView.ScaleType.CENTER_INSIDE;
                    }
                    thumbnailView.setScaleType(scaleType);
                    thumbnailView.setImageUrl(thumbnailUrl, ImageLoaderWrapper.getImageLoader());
                } else {
                    // No thumbnail: drop any pending load and fall back to the default image.
                    thumbnailView.setImageUrl(null, ImageLoaderWrapper.getImageLoader());
                }
                timelineViewHolder.lotNumberView.setText(auctionLotSummaryEntry.getLotIdentity());
                // Stored for the click handler, which reads the lot from items at this index.
                timelineViewHolder.position = position;
                final OverlayView overlayView = timelineViewHolder.overlayView;
                // Only the selected row whose lot is live gets the live overlay; its last argument
                // is true for lots that are not in a group.
                if (position == this.selectedPosition && auctionLotSummaryEntry.isLive()) {
                    OverlayViewHelper.getInstance().now(auctionLotSummaryEntry, overlayView, !auctionLotSummaryEntry.isInGroup());
                } else if (DefaultBuildRules.getInstance().isPhillipsBrand()) {
                    int overlayMode;
                    // When the brand check passes, timed-then-live auctions use overlay mode -1
                    // and other auctions mode 3; otherwise mode 4 is always passed.
                    if (auctionLotSummaryEntry.getAuction().isTimedThenLiveAuction()) {
                        overlayMode = -1;
                    } else {
                        overlayMode = 3;
                    }
                    OverlayViewHelper.getInstance().stateBasedOverlay(auctionLotSummaryEntry, overlayView, thumbnailView, overlayMode);
                } else {
                    OverlayViewHelper.getInstance().stateBasedOverlay(auctionLotSummaryEntry, overlayView, thumbnailView, 4);
                }
            }
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int type) {
        // Every view type gets the same row_timeline_item layout; the holder takes this adapter
        // for its watch-star colour and click listener.
        return new TimelineViewHolder(this, androidx.fragment.app.AppHelpers.inflateRow(viewGroup, R.layout.row_timeline_item, viewGroup, false));
    }
}

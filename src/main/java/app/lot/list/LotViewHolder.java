/*
 * Row holder for LotListAdapter2's detailed lot rows. It looks up the thumbnail, overlay, text
 * labels, watch star and dividers once, so binding only has to fill them. Each lookup yields null
 * where a layout lacks that view. The thumbnail and watch star are guarded here; the other fields
 * are stored as found.
 */
package app.lot.list;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.ui.widget.OverlayView;

public final class LotViewHolder extends LotBaseViewHolder {
    /**
     * Mutable, per-row timer for the time-left label. Binding can cancel it through the adapter's
     * cancelTimer and replace it when the row is reused.
     */
    public CountDownTimer countdownTimer;
    public final LinearLayout lotContainer;
    public final NetworkImageView thumbnail;
    public final OverlayView overlay;
    public final TextView commodityType;
    public final TextView title;
    public final TextView artist;
    public final TextView description;
    public final TextView lotNumber;
    public final TextView estimate;
    public final TextView startingPrice;
    public final TextView reserveMet;
    public final ImageView watchIndicator;
    public final TextView bid;
    public final TextView timeLeft;
    public final View dividerLeft;
    public final View dividerRight;
    public final View divider;
    public final View itemSeparator;

    public LotViewHolder(LotListAdapter2 adapter, View view) {
        super(adapter, view);
        thumbnail = (NetworkImageView) view.findViewById(R.id.imgThumbnail);

        // A transparent background lets the row's own background show behind a thumbnail that does
        // not fill its bounds.
        if (thumbnail != null)
            thumbnail.setBackgroundColor(view.getContext().getResources().
                    getColor(R.color.transparent));

        title = (TextView) view.findViewById(R.id.lblTitle);
        artist = (TextView) view.findViewById(R.id.lblArtist);
        reserveMet = (TextView) view.findViewById(R.id.lblReserveMet);
        description = (TextView) view.findViewById(R.id.lblDescription);
        estimate = (TextView) view.findViewById(R.id.lblEstimate);
        lotNumber = (TextView) view.findViewById(R.id.lblLotNumber);
        startingPrice = (TextView) view.findViewById(R.id.lblStartingPrice);
        watchIndicator = (ImageView) view.findViewById(R.id.imgWatchIndicator);

        // Takes the adapter's selectedDrawable as it is when the holder is created. If that
        // drawable is null, the star is left empty.
        if (watchIndicator != null)
            watchIndicator.setImageDrawable(adapter.selectedDrawable);

        overlay = (OverlayView) view.findViewById(R.id.overlayThumbnail);
        bid = (TextView) view.findViewById(R.id.lblBid);
        timeLeft = (TextView) view.findViewById(R.id.lblTimeLeft);
        divider = view.findViewById(R.id.divider);
        // Uses the same id as the base class's lotRow, so both fields refer to one group. The cast
        // needs that group to be a LinearLayout.
        lotContainer = (LinearLayout) view.findViewById(R.id.lotRow);
        itemSeparator = view.findViewById(R.id.itemSeparator);
        dividerRight = view.findViewById(R.id.dividerRight);
        dividerLeft = view.findViewById(R.id.dividerLeft);
        commodityType = (TextView) view.findViewById(R.id.lblCommodityType);
    }
}

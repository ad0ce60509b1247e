/*
 * Row holder for LotListAdapter's image grid, covering the thumbnail, state overlay, watch star
 * and lot number. The star is tinted once, at creation, with the brand's watch star colour, so
 * binding only needs to toggle its visibility.
 */
package app.lot.list;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.ui.widget.OverlayView;

public final class LotImageViewHolder extends LotBaseViewHolder {
    public final NetworkImageView thumbnail;
    public final OverlayView overlay;
    public final ImageView watchIndicator;
    public final TextView lotNumber;

    public LotImageViewHolder(LotListAdapter adapter, View view) {
        super(adapter, view);
        thumbnail = (NetworkImageView) view.findViewById(R.id.imgThumbnail);
        overlay = (OverlayView) view.findViewById(R.id.overlayThumbnail);
        watchIndicator = (ImageView) view.findViewById(R.id.imgWatchIndicator);
        lotNumber = (TextView) view.findViewById(R.id.lblLotNumber);

        Drawable drawable = ContextCompat.getDrawable(adapter.context, R.drawable.ic_watch_indicator);
        // MULTIPLY scales the icon's own colours by the brand colour. White areas take the brand
        // colour and transparent areas stay clear.
        drawable.setColorFilter(adapter.branding.getColorManager().getWatchStarColor(), PorterDuff.Mode.MULTIPLY);
        watchIndicator.setImageDrawable(drawable);
    }
}

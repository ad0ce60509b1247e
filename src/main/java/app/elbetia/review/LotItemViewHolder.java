/*
 * Holds the views of one lot row in the lot group review list and attaches a ScreenClickListener
 * built with this holder.
 */
package app.elbetia.review;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.ScreenClickListener;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.ui.widget.OverlayView;

public final class LotItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Not set by the constructor, so it stays null until the row is bound.
     */
    public AuctionLotDetailEntry lotDetailEntry;

    public final TextView numberText;
    public final TextView titleText;
    public final TextView authorText;

    public final ImageView image;
    public final OverlayView overlay;

    public final TextView bidText;
    public final TextView priceText;

    public LotItemViewHolder(View itemView) {
        super(itemView);

        // Registered once per holder and given the holder itself, so when the row is reused the
        // listener acts on whatever the holder currently holds.
        itemView.setOnClickListener(new ScreenClickListener(7, this));

        image = itemView.findViewById(R.id.image);
        overlay = itemView.findViewById(R.id.overlayThumbnail);
        numberText = itemView.findViewById(R.id.textNumber);
        titleText = itemView.findViewById(R.id.textTitle);
        authorText = itemView.findViewById(R.id.textAuthor);
        priceText = itemView.findViewById(R.id.textPrice);
        bidText = itemView.findViewById(R.id.lblBid);
    }
}

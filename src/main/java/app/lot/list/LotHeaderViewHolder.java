/*
 * Holds the views of an auction header row. It looks up the title, info and time-left labels once,
 * turns fake mode off, and leaves a public countdown timer field for the owning adapter to assign
 * and stop.
 */
package app.lot.list;

import android.view.View;
import android.widget.TextView;

import android.os.CountDownTimer;
import com.fentazo.auctions.adapter.lots.LotListRecyclerAdapterHeadersImpl;
import com.fentazo.auctions.numisbalt.R;

public final class LotHeaderViewHolder extends LotBaseViewHolder {
    public final TextView timeLeftLabel, auctionInfoLabel, auctionTitleLabel;
    /**
     * Null until an adapter starts a countdown for this row; the holder neither creates nor
     * cancels it.
     */
    public CountDownTimer countdownTimer;

    public LotHeaderViewHolder(LotListRecyclerAdapterHeadersImpl adapter, View itemView) {
        super(adapter, itemView);

        auctionTitleLabel = (TextView) itemView.findViewById(R.id.lblAuctionTitle);
        auctionInfoLabel = (TextView) itemView.findViewById(R.id.lblAuctionInfo);
        timeLeftLabel = (TextView) itemView.findViewById(R.id.lblTimeLeft);

        setFakeMode(false);
    }
}

package app.lot.list;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

/**
 * Told when the watch control of a lot row is tapped.
 */
public interface LotWatchListener {

    void onWatchLotItemClick(int position, AuctionLotSummaryEntry lot);
}

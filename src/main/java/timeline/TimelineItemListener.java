package timeline;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

/**
 * Told when a lot of the live sale timeline is tapped.
 */
public interface TimelineItemListener {

    /**
     * position is the tapped row, and lot is the entry that row shows.
     */
    void onItemClick(int position, AuctionLotSummaryEntry lot);
}

package app.countdown;

import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

/**
 * A lot of a won lot group as a row of the choice-mode list, with whether the winner has it
 * selected. entry is what the row shows; lotDetail is the same lot with the details the selection
 * is sent with.
 */
public final class SelectableLot {

    public final AuctionLotSummaryEntry entry;
    public final AuctionLotDetailEntry lotDetail;
    public boolean selected;

    public SelectableLot(AuctionLotDetailEntry lot, boolean selected) {
        this.entry = lot;
        this.lotDetail = lot;
        this.selected = selected;
    }
}

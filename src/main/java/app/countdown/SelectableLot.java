package app.countdown;

import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;

/**
 * A lot of a won lot group as a row of the choice-mode list, with whether the winner has it
 * selected.
 */
public final class SelectableLot {

    public final AuctionLotDetailEntry lotDetail;
    /**
     * This flag is mutable so a row can be toggled in place. SelectLotsHelper counts these flags.
     */
    public boolean selected;

    public SelectableLot(AuctionLotDetailEntry lotDetail, boolean selected) {
        this.lotDetail = lotDetail;
        this.selected = selected;
    }
}

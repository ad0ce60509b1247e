package com.fentazo.auctions.lot_group;

import app.countdown.SelectableLot;

import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.util.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen of the lot-group (choice mode) flow of a live sale.
 */
public abstract class BaseElbeTiaFragment extends BaseFragment {

    /**
     * The lots of the group as list rows, none of them selected yet.
     */
    protected List<SelectableLot> createSelectables(List<AuctionLotDetailEntry> lots) {
        // Every row starts unselected.
        return createSelectables(lots, false);
    }

    /**
     * The lots of the group as list rows, each with the given selected state.
     */
    protected List<SelectableLot> createSelectables(List<AuctionLotDetailEntry> lots, boolean selected) {
        // Rows keep the input's order. An empty input gives an empty list, and a null input
        // throws.
        List<SelectableLot> selectables = new ArrayList<>();
        for (AuctionLotDetailEntry lot : lots) {
            selectables.add(new SelectableLot(lot, selected));
        }
        return selectables;
    }
}

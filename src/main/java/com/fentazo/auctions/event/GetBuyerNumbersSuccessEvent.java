package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.BuyerNumbersEntry;

/**
 * Posted with the buyer numbers the user may sign in with.
 */
public class GetBuyerNumbersSuccessEvent {
    public final BuyerNumbersEntry entry;

    /**
     * The entry is stored as given, and all subscribers share that object.
     */
    public GetBuyerNumbersSuccessEvent(BuyerNumbersEntry entry) {
        this.entry = entry;
    }
}

package com.fentazo.auctions.util;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

import java.util.List;

/**
 * The lots of a list, handed to the lot detail screen that pages through them.
 */
public final class AuctionLotSummaryEntryListDataHolder {

    /**
     * Volatile so a reader on any thread sees the latest list; the reference is kept as given.
     */
    private static volatile List<AuctionLotSummaryEntry> sData;

    private AuctionLotSummaryEntryListDataHolder() {
    }

    public static void setData(List<AuctionLotSummaryEntry> data) {
        sData = data;
    }

    public static List<AuctionLotSummaryEntry> getData() {
        return sData;
    }
}

package com.fentazo.auctions.util;

import com.fentazo.auctions.svc.node.AuctionSummaryEntry;

/**
 * The auction handed from one screen to the next, and to the live auction service.
 */
public final class AuctionSummaryEntryDataHolder {

    /**
     * Volatile so a reader on any thread sees the auction last set.
     */
    private static volatile AuctionSummaryEntry sData;

    private AuctionSummaryEntryDataHolder() {
    }

    public static void setData(AuctionSummaryEntry data) {
        sData = data;
    }

    public static boolean hasData() {
        return sData != null;
    }

    public static AuctionSummaryEntry getData() {
        return sData;
    }
}

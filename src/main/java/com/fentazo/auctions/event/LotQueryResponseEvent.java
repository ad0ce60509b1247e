/*
 * Holds the url a page of lots was loaded from, the lot summaries on that page and the query info
 * returned with them, all in final fields.
 */
package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.QueryInfo;

import java.util.List;

/**
 * Posted with a page of lots loaded from {@code url}.
 */
public class LotQueryResponseEvent {
    public final String url;
    public final List<AuctionLotSummaryEntry> lots;
    public final QueryInfo queryInfo;

    /**
     * Takes the url first, while the auctions response event takes it last.
     */
    public LotQueryResponseEvent(String url, List<AuctionLotSummaryEntry> lots, QueryInfo queryInfo) {
        this.url = url;
        this.lots = lots;
        this.queryInfo = queryInfo;
    }
}

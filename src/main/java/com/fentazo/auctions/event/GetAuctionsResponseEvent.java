/*
 * Holds one page of auction summaries, the query info returned with it and the url the page was
 * loaded from, all in final fields set once by the constructor.
 */
package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.QueryInfo;

import java.util.List;

/**
 * Posted with a page of auctions loaded from {@code url}.
 */
public class GetAuctionsResponseEvent {
    public final List<AuctionSummaryEntry> auctions;
    public final QueryInfo queryInfo;
    public final String url;

    public GetAuctionsResponseEvent(List<AuctionSummaryEntry> auctions, QueryInfo queryInfo, String url) {
        this.auctions = auctions;
        this.queryInfo = queryInfo;
        this.url = url;
    }
}

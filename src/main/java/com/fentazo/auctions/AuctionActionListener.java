package com.fentazo.auctions;

import com.fentazo.auctions.svc.node.AuctionSummaryEntry;

import java.util.ArrayList;

/**
 * Host of an auction list (ClassicAuctionQueryFragment and its subclasses): list updates, taps on
 * an auction and the actions of the empty view.
 */
public interface AuctionActionListener {

    void onListUpdated(ArrayList<AuctionSummaryEntry> auctions);

    /**
     * Selection of an auction, apart from opening its results or bids.
     */
    void onAuctionSelected(AuctionSummaryEntry auction);

    void onRefreshComplete();

    /** A tap on an auction of the list. */
    void openAuctionResults(AuctionSummaryEntry auction);

    void openAuctionBids(AuctionSummaryEntry auction);

    /**
     * About-us and past sales are opened from the empty view's actions.
     */
    void openAboutUs();

    void openPastSales();
}

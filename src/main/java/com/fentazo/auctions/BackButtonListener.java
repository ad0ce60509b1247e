package com.fentazo.auctions;

/**
 * Host of the bid input: keeps the amount typed so far and places the bid.
 */
public interface BackButtonListener {

    /**
     * amount is the text typed so far, kept while a group is chosen.
     */
    void selectGroup(String amount);

    void finishGroupSelection();

    void placeBid(String amount);
}

package com.fentazo.auctions;

/**
 * Host of the bid amount page: places the bid, opens the group choice or asks the user to sign
 * in.
 */
public interface BidEventListener {

    void placeBid(String amount);

    void selectGroup();

    void requestLogin();
}

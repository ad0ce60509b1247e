package com.fentazo.auctions;

/**
 * Host of the place-bid pages: places the bid, opens the group choice or asks the user to sign
 * in, keeps the amount entered and watches the lot.
 */
public interface BidEventListener {

    void placeBid(String amount);

    void selectGroup();

    void requestLogin();

    /**
     * Keeps the amount in the host, so it outlives the page.
     */
    void setAmount(String amount);

    void watchLot();
}

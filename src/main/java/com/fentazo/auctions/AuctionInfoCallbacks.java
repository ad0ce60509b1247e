package com.fentazo.auctions;

/**
 * Host of the auction info fragment; sign-in comes from its registration links.
 */
public interface AuctionInfoCallbacks {

    /**
     * Started from the registration links of the info page.
     */
    void login();
}

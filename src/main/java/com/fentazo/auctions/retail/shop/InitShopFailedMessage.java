package com.fentazo.auctions.retail.shop;

/**
 * Posted when the shop could not be set up; text says why.
 */
public class InitShopFailedMessage {

    /**
     * Stored as given; null if the poster passes null.
     */
    public final String text;

    public InitShopFailedMessage(String text) {
        this.text = text;
    }
}

package com.fentazo.auctions.retail.shop.cart.load_checkout_url;

/**
 * Posted when no checkout could be opened for the cart; text says why.
 */
public class LoadCheckoutFailedMessage {

    /**
     * Stored as given; null if the poster passes null.
     */
    public final String text;

    public LoadCheckoutFailedMessage(String text) {
        this.text = text;
    }
}

package com.fentazo.auctions.retail.shop.cart.load_checkout_url;

/**
 * Posted when the server opened a checkout for the cart; url is the checkout page.
 */
public class LoadCheckoutSuccessfulMessage {

    /**
     * Stored as given; nothing here checks the URL.
     */
    public final String url;

    public LoadCheckoutSuccessfulMessage(String url) {
        this.url = url;
    }
}

package com.fentazo.auctions.retail.shop.product_pager;

/**
 * Posted when a page of the product list could not be loaded.
 */
public class LoadProductsFailedMessage {

    /**
     * Stored as given; null if the poster passes null.
     */
    public final String errorMessage;

    public LoadProductsFailedMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}

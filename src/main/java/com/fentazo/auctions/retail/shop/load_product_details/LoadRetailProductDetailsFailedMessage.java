package com.fentazo.auctions.retail.shop.load_product_details;

/**
 * Posted when the details of a product could not be loaded.
 */
public class LoadRetailProductDetailsFailedMessage {

    /**
     * Stored as given; null if the poster passes null.
     */
    public final String errorMessage;

    public LoadRetailProductDetailsFailedMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}

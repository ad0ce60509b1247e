package com.fentazo.auctions.retail.shop.load_product_details;

import com.fentazo.auctions.retail.entities.RetailProductDetails;

/**
 * The details of the product the details screen asked for.
 */
public class LoadRetailProductDetailsSuccessfulMessage {

    /**
     * Held as given; the details screen reads images and prices from it.
     */
    public final RetailProductDetails productDetails;

    public LoadRetailProductDetailsSuccessfulMessage(RetailProductDetails productDetails) {
        this.productDetails = productDetails;
    }
}

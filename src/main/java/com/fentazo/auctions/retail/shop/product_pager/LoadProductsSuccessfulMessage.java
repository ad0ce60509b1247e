package com.fentazo.auctions.retail.shop.product_pager;

import com.fentazo.auctions.retail.entities.RetailProduct;

import java.util.List;

/**
 * One page of the product list; an empty page follows the last product.
 */
public class LoadProductsSuccessfulMessage {

    /**
     * An empty list marks the end. The list is kept as passed, not copied.
     */
    public final List<RetailProduct> response;

    public LoadProductsSuccessfulMessage(List<RetailProduct> response) {
        this.response = response;
    }
}

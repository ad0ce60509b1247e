package com.fentazo.auctions.retail.shop.product_filter;

/**
 * Posted sticky when a new sort was chosen, so the product list reloads once it is shown again.
 */
public class FiltersAppliedMessage {
}

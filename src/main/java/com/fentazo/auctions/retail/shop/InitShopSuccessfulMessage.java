package com.fentazo.auctions.retail.shop;

/**
 * Posted when the shop has its cart and currency, so its screens can be shown.
 */
public class InitShopSuccessfulMessage {
}

package com.fentazo.auctions.retail.ui.dialogs;

/**
 * Posted by the "go to cart" button of a shop dialog; the shop screen then shows the cart.
 */
public class GoToCartMessage {
}

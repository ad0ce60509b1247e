package com.fentazo.auctions;

/**
 * Implemented by the auction lots screen.
 */
public interface ShippingOptionClickListener {

    /**
     * Lets the host react when the lots list has nothing to show.
     */
    void onLotsEmpty();
}

package com.fentazo.auctions;

/**
 * Host of FlashAuctionsFragment, which opens the item review of a tapped flash auction.
 */
public interface FlashAuctionsListener {

    /**
     * Called when a flash auction is tapped; no argument says which one.
     */
    void openItemReview();
}

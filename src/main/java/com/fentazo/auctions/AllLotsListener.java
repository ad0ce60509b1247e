package com.fentazo.auctions;

/**
 * Host that shows all lots when the empty view of a lot list is tapped.
 */
public interface AllLotsListener {

    /**
     * Called from the empty view, that is, when the list shows no lots.
     */
    void onAllLotsRequested();
}

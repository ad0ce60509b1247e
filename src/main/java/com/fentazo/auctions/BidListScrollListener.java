package com.fentazo.auctions;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows the scrolling of the bid list of a UserAuctionBidsFragment: once the list settles, the
 * lots on screen are registered for live updates.
 */
public final class BidListScrollListener extends RecyclerView.OnScrollListener {

    private final UserAuctionBidsFragment fragment;

    /**
     * @param kind 0, the bid list (the only kind)
     */
    public BidListScrollListener(int kind, UserAuctionBidsFragment fragment) {
        // kind is not kept; the bid list is the only kind.
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Registering only once scrolling is idle skips the drag and fling states, so lots are not
        // registered again on every scroll step.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            UserAuctionBidsFragment.updateVisibleLots(fragment);
        }
    }
}

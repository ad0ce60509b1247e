package com.fentazo.auctions;

/**
 * Redraws the bid amount list once it has taken the selection set in the same pass.
 */
public final class DeferredBidUpdate implements Runnable {

    public final PlaceBidV2FragmentDefaultImpl fragment;
    public final int mode;

    public DeferredBidUpdate(PlaceBidV2FragmentDefaultImpl fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run() {
        // The adapter may not exist yet, or may be gone; then there is nothing to redraw.
        if (fragment.bidValueAdapter != null) {
            fragment.bidValueAdapter.notifyDataSetChanged();
        }
    }
}

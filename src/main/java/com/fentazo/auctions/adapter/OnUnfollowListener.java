package com.fentazo.auctions.adapter;

import com.fentazo.auctions.svc.node.ArtistSummaryEntry;

/**
 * Told when the unfollow button of an artist row is tapped.
 */
public interface OnUnfollowListener {

    /**
     * position is the tapped row's place in the list; artist is that row's entry.
     */
    void onUnfollowClick(int position, ArtistSummaryEntry artist);
}

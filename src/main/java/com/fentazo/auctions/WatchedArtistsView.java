package com.fentazo.auctions;

/**
 * Marks the host of the watched artists list.
 */
public interface WatchedArtistsView {
}

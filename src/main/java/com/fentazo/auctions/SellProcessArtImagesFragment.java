package com.fentazo.auctions;

/**
 * Images page with fixed photo slots for an art item.
 */
public abstract class SellProcessArtImagesFragment extends SellProcessImagesBaseFragment {
}

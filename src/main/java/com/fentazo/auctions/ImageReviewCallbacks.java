package com.fentazo.auctions;

/**
 * Marks the host of ImageReviewDialogFragment, which deletes the reviewed photo through it.
 */
public interface ImageReviewCallbacks {
}

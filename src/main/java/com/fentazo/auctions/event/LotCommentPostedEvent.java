package com.fentazo.auctions.event;

/**
 * Posted when a comment on the lot {@code lotId} was saved.
 */
public class LotCommentPostedEvent {
    public final String lotId;

    /**
     * lotId lets a screen reload the comments of just that lot.
     */
    public LotCommentPostedEvent(String lotId) {
        this.lotId = lotId;
    }
}

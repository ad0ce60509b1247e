package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when saving a comment on a lot fails.
 */
public class LotCommentPostErrorEvent extends ErrorResult {
    /**
     * Unlike LotCommentPostedEvent, this event carries no lot id.
     */
    public LotCommentPostErrorEvent(Throwable error) {
        super(error);
    }
}

package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.QueryInfo;

import app.comment.LotComment;

import java.util.ArrayList;

/**
 * Posted with a lot's comments; {@code result} holds the total number of comments.
 */
public class LotCommentsResponseEvent {
    public final ArrayList<LotComment> comments;
    public final QueryInfo result;

    /**
     * Use result for the total count; comments holds only the comments as loaded.
     */
    public LotCommentsResponseEvent(ArrayList<LotComment> comments, QueryInfo result) {
        this.comments = comments;
        this.result = result;
    }
}

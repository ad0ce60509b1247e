package com.fentazo.auctions.lot_group.selection.messages;

import java.util.ArrayList;

/**
 * Live sale message the winner of a lot group sends: the ids of the lots chosen, or that the
 * winner is not interested.
 */
public class UserSelectLotsMessage {
    private String access_token;
    /**
     * The list is kept as passed, not copied.
     */
    private ArrayList<String> lots_ids;
    private boolean subject_to;
    /**
     * Set when the winner declines instead of choosing lots.
     */
    private boolean not_interested;

    public void setAccessToken(String accessToken) {
        this.access_token = accessToken;
    }

    public void setLotsIds(ArrayList<String> lotsIds) {
        this.lots_ids = lotsIds;
    }

    public void setSubjectTo(boolean subjectTo) {
        this.subject_to = subjectTo;
    }

    public void setNotInterested(boolean notInterested) {
        this.not_interested = notInterested;
    }
}

package com.fentazo.auctions.lot_group.selection.messages;

import com.fentazo.auctions.svc.node.ErrorMessage;

/**
 * Live sale answer to a {@link UserSelectLotsMessage}: whether the choice was accepted, and the
 * error when it was not.
 */
public class UserSelectLotsResponse {
    private boolean success;
    private ErrorMessage error;

    public boolean isSuccess() {
        return success;
    }

    public ErrorMessage getError() {
        // Null unless the answer carried an error; read it when isSuccess is false.
        return error;
    }
}

package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when reloading the user's profile fails.
 */
public class UserProfileRefreshErrorEvent extends ErrorResult {
    /**
     * Carries only the error; the previous profile is not included.
     */
    public UserProfileRefreshErrorEvent(Throwable error) {
        super(error);
    }
}

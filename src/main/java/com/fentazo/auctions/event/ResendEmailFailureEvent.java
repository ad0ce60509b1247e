package com.fentazo.auctions.event;

import errors.ErrorResult;

/**
 * Posted when asking for a new verification email fails; {@code statusCode} is the HTTP
 * status of the answer.
 */
public class ResendEmailFailureEvent extends ErrorResult {
    public final int statusCode;

    /**
     * statusCode is the answer's HTTP status, so screens can tell failure kinds apart.
     */
    public ResendEmailFailureEvent(Throwable error, int statusCode) {
        super(error);
        this.statusCode = statusCode;
    }
}

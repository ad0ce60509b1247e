package com.fentazo.auctions.svc.job;

/**
 * Thrown inside a job that was cancelled, to stop it before it posts any result.
 */
public class JobCancelledException extends Exception {
    /**
     * Only the default constructor exists, so no message or cause is carried.
     */
    private static final long serialVersionUID = -1405628410963214853L;
}

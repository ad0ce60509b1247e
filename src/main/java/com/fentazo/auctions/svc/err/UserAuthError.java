package com.fentazo.auctions.svc.err;

/**
 * The user could not be authenticated; shown with the user-authentication error text.
 */
public class UserAuthError extends Exception {
    /**
     * Only the default constructor exists, so no message or cause is carried.
     */
    private static final long serialVersionUID = -9022796373018519420L;
}

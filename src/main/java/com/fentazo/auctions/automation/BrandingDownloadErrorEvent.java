package com.fentazo.auctions.automation;

import errors.ErrorResult;

/**
 * Posted when the branding or one of its logos could not be fetched.
 */
public class BrandingDownloadErrorEvent extends ErrorResult {
    /**
     * One event type covers failures of the branding file and of any logo alike.
     */
    public BrandingDownloadErrorEvent(Throwable error) {
        super(error);
    }
}

package com.fentazo.auctions.automation;

/**
 * Posted when the tenant's branding has been downloaded and stamped with the tenant fields.
 */
public class BrandingDownloadSuccessEvent {

    private final BrandingResponse brandingResponse;

    public BrandingDownloadSuccessEvent(BrandingResponse brandingResponse) {
        this.brandingResponse = brandingResponse;
    }

    /**
     * The same object given to the constructor, so changes made through it are seen by every
     * reader of the event.
     */
    public BrandingResponse getBrandingResponse() {
        return brandingResponse;
    }
}

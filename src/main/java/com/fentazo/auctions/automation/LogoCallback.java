package com.fentazo.auctions.automation;

/**
 * The party waiting for prefetched logos; a saved logo is reported to the screen that holds it
 * (see {@link LogoImageTarget#saveBitmap}).
 */
public interface LogoCallback {
}

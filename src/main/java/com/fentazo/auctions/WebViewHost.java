package com.fentazo.auctions;

/**
 * Host of WebViewFragment, told when a page starts and finishes loading.
 */
public interface WebViewHost {

    /**
     * page is the URL the web view started loading.
     */
    void onWebViewPageStarted(String page);

    void onWebViewPageFinished(String page);
}

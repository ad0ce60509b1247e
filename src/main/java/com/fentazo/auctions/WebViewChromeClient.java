package com.fentazo.auctions;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import webview.RetailWebViewFragment;

/**
 * Chrome client of the app's web views (mode 0 WebViewFragment); for the shop checkout (mode 1)
 * it shows the page-load progress on the fragment's progress bar.
 */
public final class WebViewChromeClient extends WebChromeClient {

    /**
     * 0 means WebViewFragment and 1 means RetailWebViewFragment. The fragment must match the mode,
     * or the cast throws.
     */
    public final int mode;
    public final Object fragment;

    public WebViewChromeClient(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (mode == 1) {
            ((RetailWebViewFragment) fragment).loader.setProgress(newProgress);
        }
    }
}

/*
 * Drives WebViewFragment's progress container, error view and host callbacks from the web view's
 * page events, and decides which links load inside the view. isPageLoadedSuccessfully is set true
 * at each page start and false only on a main-frame error, so after a load it tells whether that
 * page failed.
 */
package com.fentazo.auctions;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fentazo.auctions.ui.widget.EmptyViewLayout;

/**
 * Web view client of WebViewFragment: shows the progress while a page loads and tells the host,
 * shows the connectivity error when the page fails, and opens links to other sites outside the
 * app (web links after asking).
 */
public final class WebViewFragmentClient extends WebViewClient {

    public final WebViewFragment fragment;

    public WebViewFragmentClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Reset at each start so a failure of an earlier page does not carry over to the new one.
        fragment.isPageLoadedSuccessfully = true;
        fragment.mProgressContainer.setVisibility(View.VISIBLE);
        if (fragment.mListener != null) {
            fragment.mListener.onWebViewPageStarted(url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.mProgressContainer.setVisibility(View.GONE);
        if (fragment.mListener != null) {
            fragment.mListener.onWebViewPageFinished(url);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Failures of subresources such as images leave the page shown; only a failed main
        // document hides the view behind the connectivity error.
        if (request.isForMainFrame()) {
            fragment.isPageLoadedSuccessfully = false;
            view.setVisibility(View.GONE);
            EmptyViewLayout.Helper.displayConnectivityError(fragment.mEmptyViewLayout);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        boolean web = "http".equals(scheme) || "https".equals(scheme);
        // Compared with the host of the page now shown; while getUrl is null, every web link
        // counts as going to another site.
        String pageHost = view.getUrl() != null ? Uri.parse(view.getUrl()).getHost() : null;
        // A link to the same host loads in the view, a web link to another host asks before
        // opening outside, and any other scheme, such as mailto, opens outside at once.
        if (web && TextUtils.equals(uri.getHost(), pageHost)) {
            return false;
        }
        if (web) {
            fragment.openExternalBrowserWithConfirmation(uri.toString());
        } else {
            fragment.openExternalBrowser(uri.toString());
        }
        // Returning true stops the web view from loading the link itself.
        return true;
    }
}

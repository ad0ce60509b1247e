package webview;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the checkout's pages in the fragment's WebView and shows its progress bar while a page
 * loads.
 */
public class RetailWebViewClient extends WebViewClient {

    private final RetailWebViewFragment fragment;

    public RetailWebViewClient(RetailWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // fragment.loader must already exist when the first page starts, or this throws.
        fragment.loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The loader is hidden again for every page that finishes, so each new load shows it
        // first.
        fragment.loader.setVisibility(View.GONE);
    }
}

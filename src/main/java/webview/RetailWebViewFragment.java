/*
 * Hosts a WebView that loads the URL passed in the "key_url" argument. JavaScript and pinch zoom
 * are on, a chrome client drives a progress bar capped at 100, and a custom web view client is
 * set. On attach, the cart is taken from the application's ShopManager and kept in shopData.
 */
package webview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.WebViewChromeClient;
import com.fentazo.auctions.databinding.FragmentRetailWebviewBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.BaseFragment;
import com.google.android.gms.internal.measurement.ShopCart;

import shop.ShopManager;

public class RetailWebViewFragment extends BaseFragment {

    public static final int defaultCode = 0;

    /**
     * Both clients are built with this fragment. They are set on the WebView in onCreateView,
     * before onViewCreated loads the URL.
     */
    public final RetailWebViewClient webViewClient = new RetailWebViewClient(this);
    public final WebViewChromeClient chromeClient = new WebViewChromeClient(1, this);
    public ShopCart shopData;
    public ProgressBar loader;
    public WebView webView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (null == shopData) {
            ShopManager manager = getBaseApplication().getShop();
            shopData = manager.cart;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentRetailWebviewBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_retail_webview, container, false, null);
        getSupportActionBar().setTitle(R.string.item_details);

        webView = binding.webView;

        webView.getSettings().setJavaScriptEnabled(true);
        // Zoom gestures stay active, while setDisplayZoomControls(false) hides the on-screen zoom
        // buttons.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);

        loader = binding.loader;
        // A max of 100 matches WebView progress values, which run from 0 to 100.
        loader.setMax(100);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This replaces the item_details title set in onCreateView, so the checkout title is the
        // one that stays.
        getSupportActionBar().setTitle(R.string.checkout);

        // The caller must supply arguments; getArguments() returning null would throw here.
        String url = getArguments().getString("key_url");

        webView.loadUrl(url);
    }

    @Override
    public String getAnalyticsScreenName() {
        return null;
    }
}

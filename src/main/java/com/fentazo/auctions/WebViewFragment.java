/*
 * Shows a page in a WebView with JavaScript and DOM storage on, from either a full URL or a
 * relative path that is turned into a server URL. createInstance and updateArgumentsForUrl both
 * build their arguments through prepareBundleArguments, and onCreateView reads the URL back or,
 * after recreation, restores the WebView history instead of loading. The host can drive back
 * navigation through handleBackButton and canGoBack. Tapping the empty view reloads the original
 * URL, and inside LiveSalesActivity onResume reloads a fully loaded page when the activity asks
 * for it and the reload argument is set.
 */
package com.fentazo.auctions;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.LiveSalesActivity;
import com.fentazo.auctions.ui.widget.EmptyViewLayout;
import com.fentazo.auctions.util.BaseActivity;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.ShareUtils;
import com.fentazo.auctions.util.Utils;

public class WebViewFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = WebViewFragment.class.getSimpleName();

    /**
     * Argument keys are prefixed with TAG to keep them apart from other keys in the bundle.
     */
    public static final String ARG_URL = TAG + ".url";
    public static final String ARG_SHOULD_RELOAD_WEBVIEW = TAG + ".shouldReloadWebView";

    /**
     * Page-server base URLs grouped by environment and cluster number.
     */
    public static final String PROD_PAGES_SERVER = "http://app-pages.pagesvendor.example/";
    public static final String PROD_V2_PAGES_SERVER = "http://app-pages-v2.pagesvendor.example/";
    public static final String UAT_PAGES_SERVER = "http://uat-app-pages.pagesvendor.example/";
    public static final String UAT_V2_PAGES_SERVER = "http://uat-app-pages-v2.pagesvendor.example/";
    
    public static final String UAT_AUTOMATION_PAGES_SERVER = "http://uat-app-pages-v2-automation.pagesvendor.example";
    public static final String PROD_AUTOMATION_PAGES_SERVER = "http://app-pages-v2-automation.pagesvendor.example";
    
    
    public static final String CLUSTER4_PROD_PAGES_SERVER = "http://app-pages4.pagesvendor.example/";
    public static final String CLUSTER4_UAT_PAGES_SERVER = "http://uat4-app-pages.pagesvendor.example/";
    
    public static final String CLUSTER5_PROD_PAGES_SERVER = "http://app-pages5.pagesvendor.example";
    public static final String CLUSTER5_UAT_PAGES_SERVER = "http://uat5-app-pages.pagesvendor.example";
    
    public static final String CLUSTER6_PROD_PAGES_SERVER = "http://app-pages6.pagesvendor.example/";
    public static final String CLUSTER6_UAT_PAGES_SERVER = "http://uat6-app-pages.pagesvendor.example/";
       
    public static final String CLUSTER6_UAT_AUTOMATION_PAGES_SERVER = "http://uat6-app-pages-v2-automation.pagesvendor.example";
    public static final String CLUSTER6_PROD_AUTOMATION_PAGES_SERVER = "http://app-pages6-v2-automation.pagesvendor.example";
    
    public static final String CLUSTER5_UAT_AUTOMATION_PAGES_SERVER = "http://uat5-app-pages-v2-automation.pagesvendor.example";
    public static final String CLUSTER5_PROD_AUTOMATION_PAGES_SERVER = "http://app-pages5-v2-automation.pagesvendor.example";
    
    public static final String CLUSTER4_UAT_AUTOMATION_PAGES_SERVER = "http://uat4-app-pages-v2-automation.pagesvendor.example";
    public static final String CLUSTER4_PROD_AUTOMATION_PAGES_SERVER = "http://app-pages4-v2-automation.pagesvendor.example";
    
       
    private static final String INTERNAL_SERVER_HOST = "pagesvendor.example";

    /**
     * Set only when the host implements WebViewHost; cleared on detach.
     */
    WebViewHost mListener;

    WebView mWebView;

    EmptyViewLayout mEmptyViewLayout;

    View mProgressContainer;

    /**
     * Read from the arguments in onCreateView and used only by the reload check in onResume.
     */
    private boolean shouldReloadWebView;
    public boolean isPageLoadedSuccessfully;

    /**
     * Null is rejected here because prepareBundleArguments calls startsWith on the value.
     */
    public static WebViewFragment createInstance(String pathOrUrl, boolean shouldReloadWebView) {
        if (pathOrUrl == null) {
            throw new NullPointerException("A path or URL must be provided to initialize the fragment");
        }

        WebViewFragment fragment = new WebViewFragment();
        Bundle args = prepareBundleArguments(pathOrUrl, shouldReloadWebView);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both clients are created once per fragment instance and reused every time a view is built.
     */
    private WebChromeClient mWebChromeClient = new WebViewChromeClient(0, this);
    private WebViewClient mWebViewClient = new WebViewFragmentClient(this);

    /**
     * Does nothing for null or empty URLs, and starts the intent only when an activity is attached
     * and some app can handle ACTION_VIEW, so startActivity is never called without a handler.
     */
    final void openExternalBrowser(String url) {
        if (TextUtils.isEmpty(url)) return;

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        BaseActivity activity = getBaseActivity();
        if (activity != null && ShareUtils.isIntentAvailable(activity, intent)) {
            startActivity(intent);
        }
    }

    final void openExternalBrowserWithConfirmation(String url) {

        // Asks before leaving the app; Continue opens the URL and then dismisses, Cancel only
        // dismisses.
        new AlertDialog.Builder(getBaseActivity())
                .setMessage(R.string.dialog_title_browser_confirmation)
                .setPositiveButton(R.string.registration_btn_continue, (dialog, which) -> {
                    openExternalBrowser(url);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.btnCancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Positive button of the external-browser confirmation: opens the url and closes the dialog.
     */
    static void onDialogButtonClick(WebViewFragment fragment, String url, DialogInterface dialog, int which) {
        fragment.openExternalBrowser(url);
        dialog.dismiss();
    }

    @NonNull
    private static Bundle prepareBundleArguments(String pathOrUrl, boolean shouldReloadWebView) {

        // Anything not starting with "http" (which also covers "https") is treated as a path under
        // the server's clientsite folder; e.g. "terms" becomes getServerUrl() +
        // "clientsite/terms".
        if (!pathOrUrl.startsWith("http")) {
        	if(DefaultBuildRules.getInstance().getClusterNumber()>4)
        		pathOrUrl = Utils.getServerUrl()+ "clientsite/"+pathOrUrl;
        	else
        		pathOrUrl = Utils.getServerUrl()+ "clientsite/"+pathOrUrl;
        }

        Bundle args = new Bundle();
        args.putString(ARG_URL, pathOrUrl);
        args.putBoolean(ARG_SHOULD_RELOAD_WEBVIEW, shouldReloadWebView);
        return args;
    }

    /**
     * Returns true when the WebView consumed back by moving back in its history, so the host
     * should not handle it; false otherwise, including before the view exists.
     */
    public boolean handleBackButton() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        if (activity instanceof WebViewHost) {
            mListener = (WebViewHost) activity;
        }
    }

    @Override
    public String getAnalyticsScreenName() {
        return TAG;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.emptyViewLayout) {
            EmptyViewLayout.Helper.hide(mEmptyViewLayout);
            // Reloads the URL the current page was first requested with.
            mWebView.loadUrl(mWebView.getOriginalUrl());
            mWebView.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        rootView = inflater.inflate(R.layout.fragment_webview, container, false);

        // Defaults stay in force when no arguments are set: no URL and no reload.
        String pathOrUrl = "";
        Bundle args = getArguments();
        if (args != null) {
            pathOrUrl = args.getString(ARG_URL);
            shouldReloadWebView = args.getBoolean(ARG_SHOULD_RELOAD_WEBVIEW, false);
        }
        mWebView = (WebView) rootView.findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebChromeClient(mWebChromeClient);
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.getSettings().setDomStorageEnabled(true);
        // After recreation the saved history is restored instead of loading the argument URL
        // again.
        if (savedInstanceState != null) {
            mWebView.restoreState(savedInstanceState);
        } else {
            LogUtil.LOGD(TAG, "Loading url: " + pathOrUrl);
            mWebView.loadUrl(pathOrUrl);
        }

        mProgressContainer = rootView.findViewById(R.id.containerProgress);

        mEmptyViewLayout = (EmptyViewLayout) rootView.findViewById(R.id.emptyViewLayout);
        mEmptyViewLayout.setOnClickListener(this);


        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof LiveSalesActivity) {
            LiveSalesActivity liveSalesActivity = (LiveSalesActivity) getActivity();
            // Reloads only when the activity flagged it, this fragment was created with reload on,
            // and the page has finished loading (progress 100); the flag is then cleared so the
            // next resume does not reload again.
            if (liveSalesActivity.needsRefresh && shouldReloadWebView && mWebView.getProgress() == 100) {
                mWebView.reload();
                liveSalesActivity.needsRefresh = false;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the back and forward history so onCreateView can restore it.
        mWebView.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    public void updateArgumentsForUrl(String url) {
        // Replaces the arguments with the new URL and reload off; onCreateView reads them, so only
        // a view created afterwards loads the new URL.
        Bundle args = prepareBundleArguments( url, false);
        setArguments(args);
    }
    public boolean canGoBack() {
        return mWebView != null && mWebView.canGoBack();
    }
}

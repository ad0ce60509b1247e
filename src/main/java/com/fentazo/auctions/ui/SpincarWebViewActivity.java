/*
 * Shows a web page whose address is resolved in the background from a source URL passed in the
 * launching intent under "spincar_url". onCreate queues a GetSpicarJob for that URL, and the job's
 * outcome comes back as a success or error event. The success handler puts a WebViewFragment for
 * the resolved URL into the R.id.fragment container. Each time a page finishes loading, the title
 * is reset, and the menu drawer is enabled only at the web view's first page while a drawer option
 * is selected. The home button acts as back whenever the drawer indicator is off, and this
 * activity turns it off.
 */
package com.fentazo.auctions.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fentazo.auctions.ViewClickDispatcher;
import com.fentazo.auctions.WebViewFragment;
import com.fentazo.auctions.WebViewHost;
import com.fentazo.auctions.event.GetSpicarURLErrorEvent;
import com.fentazo.auctions.event.GetSpicarURLSuccessEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.job.GetSpicarJob;
import com.fentazo.auctions.svc.node.SpincarResponse;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.MenuDrawerActivity;

public class SpincarWebViewActivity extends MenuDrawerActivity implements WebViewHost
{
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.title_360_view));
        setActionBarDrawerIndicatorEnabled(false);

        Intent intent = getIntent();
        // With no extra, or an empty one, no job is queued and nothing ever loads, and the return
        // card keeps whatever visibility the layout gives it.
        String spincarURL = intent.getStringExtra("spincar_url");

        if (!TextUtils.isEmpty(spincarURL))
        {
            GetSpicarJob job = new GetSpicarJob(spincarURL);
            BaseApplication.getAppInstance().getJobManager().addJobInBackground(job);

            View spincarBiddingView = (CardView) findViewById(R.id.cv_return_to_bidding_room);
            // The null check lets layouts without the return card still work.
            if (spincarBiddingView != null)
            {
                spincarBiddingView.setVisibility(View.VISIBLE);
                spincarBiddingView.setOnClickListener(new ViewClickDispatcher(12, this));
            }
        }
    }

    @Override
    public final int getContentView()
    {
        return R.layout.activity_spincar_webview;
    }

    @Override
    public final void onWebViewPageStarted(String currentPageTitle)
    {

    }

    @Override
    public final void onWebViewPageFinished(String currentPageTitle)
    {
        setTitle(getString(R.string.title_360_view));
        setActionBarDrawerIndicatorEnabled(false);
        // All three conditions must hold for the drawer to be enabled: a fragment exists, the web
        // view has no history to go back to, and a drawer option is selected. For example, after
        // one link is followed inside the page, canGoBack is true and the drawer stays disabled.
        WebViewFragment webViewFragment = (WebViewFragment)getSupportFragmentManager()
                .findFragmentById(R.id.fragment);
        if (webViewFragment == null || webViewFragment.canGoBack() || getSelectedMenuDrawerOption() == null) {
            setMenuDrawerEnabled(false);
        }
        else {
            setMenuDrawerEnabled(true);
        }
    }

    public void onEventMainThread(GetSpicarURLSuccessEvent event)
    {
        SpincarResponse mediaEntry = event.spincarResponse;
        // A null response or an empty URL adds nothing, so no web view appears.
        if (mediaEntry != null && !TextUtils.isEmpty(mediaEntry.getUrl()))
        {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentById(R.id.fragment);

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The fragment is added only when the container is empty, so a repeated success event,
            // or one arriving after a recreate has restored the fragment, does not stack a second
            // web view.
            if (fragment == null)
            {
                String spincarURL = mediaEntry.getUrl();
                WebViewFragment webViewFragment = WebViewFragment.createInstance(spincarURL, false);

                fragmentTransaction.add(R.id.fragment, webViewFragment);
                fragmentTransaction.commit();
            }
        }
    }

    public void onEventMainThread(GetSpicarURLErrorEvent event)
    {
        // A failure is only printed, and no fragment is added.
        if (event.getError() != null)
        {
            event.getError().printStackTrace();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:

                // onCreate and onWebViewPageFinished both turn the indicator off, so home normally
                // behaves as back. The item is reported as handled in both branches.
                if (isActionBarDrawerIndicatorEnabled())
                {
                    super.onOptionsItemSelected(item);
                }
                else
                {
                    getOnBackPressedDispatcher().onBackPressed();
                }
                return true;

            default:

                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        // No items are inflated, and returning true still lets the menu be shown after
        // colorizeToolbar runs.
        colorizeToolbar();
        return true;
    }
}

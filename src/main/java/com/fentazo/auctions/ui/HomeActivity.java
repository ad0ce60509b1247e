/*
 * Sets up the home screen. On first creation it adds the upcoming-auctions list fragment, then
 * starts an in-app update check whose install-state listener is registered there and unregistered
 * in onDestroy. The options menu has a refresh item, which reloads the list fragment, and a search
 * view that is visible only when the build rules allow global search. Choosing an auction opens
 * its lots screen, and the bids action opens the user's bids for it.
 */
package com.fentazo.auctions.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.AuctionActionListener;
import com.fentazo.auctions.BaseQueryFragment;
import com.fentazo.auctions.ClassicAuctionQueryFragment;
import com.fentazo.auctions.ViewClickDispatcher;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.MenuDrawerActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.ArrayList;

/**
 * Home screen: the menu-drawer screen with the upcoming auctions and the global search. It offers
 * a flexible in-app update from the store; once one is downloaded, a snackbar lets the user
 * restart into it.
 */
public class HomeActivity extends MenuDrawerActivity implements AuctionActionListener {

    /**
     * Both are set by checkForAppUpdate during onCreate, and onDestroy relies on both being
     * non-null.
     */
    public AppUpdateManager appUpdateManager;
    public InstallStateUpdatedListener installStateListener;

    /** The store's update dialog; a declined or failed update leaves the app as it is. */
    private final ActivityResultLauncher<IntentSenderRequest> updateFlowLauncher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(), result -> {
            });

    @Override
    public int getContentView() {
        return R.layout.activity_calendar;
    }

    @Override
    public MenuDrawerOption getSelectedMenuDrawerOption() {
        return MenuDrawerOption.UPCOMING_AUCTIONS;
    }

    @Override
    public boolean isHomeActivity() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated screen keeps the restored list fragment.
        FragmentManager fm = getSupportFragmentManager();
        // Without this check, each recreation would add a second list fragment over the restored
        // one.
        if (fm.findFragmentById(R.id.fragment) == null) {
            fm.beginTransaction()
                    .add(R.id.fragment, BaseQueryFragment.newInstance(ClassicAuctionQueryFragment.MODE_UPCOMING))
                    .commit();
        }

        checkForAppUpdate();
    }

    /**
     * Asks the store for a newer version and starts its flexible update flow. When the store can't
     * be reached the check fails and nothing is shown.
     */
    private void checkForAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // Runs on each install-state change, but only DOWNLOADED shows the snackbar. The snackbar
        // stays until acted on or replaced, and its action is handled by ViewClickDispatcher with
        // code 11.
        installStateListener = state -> {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                Snackbar.make(findViewById(R.id.root_content), R.string.app_update_downloaded,
                                Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.app_update_restart, new ViewClickDispatcher(11, this))
                        .show();
            }
        };
        // The listener is registered before any flow starts, so a download that finishes is always
        // reported.
        appUpdateManager.registerListener(installStateListener);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            // Both checks are needed, because an update can be available yet allowed only as an
            // immediate one; in that case no flow starts.
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                // The store shows its own dialog through updateFlowLauncher, and the download then
                // runs while the app stays usable, reporting to the listener above.
                appUpdateManager.startUpdateFlowForResult(info, updateFlowLauncher,
                        AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE));
            }
        });
    }

    @Override
    public void onDestroy() {
        // The listener's lambda holds this activity, so unregistering stops it from firing after
        // the screen is gone.
        appUpdateManager.unregisterListener(installStateListener);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.user_bids_menu, menu);
        MenuItem search = menu.findItem(R.id.menu_search);
        // The item is inflated in every case and only hidden, so its query listener is still
        // attached.
        search.setVisible(DefaultBuildRules.getInstance().isUsingGlobalSearch());
        ((SearchView) search.getActionView()).setOnQueryTextListener(new SearchQueryListener(this, search, 2));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Refreshes the list fragment added in onCreate; all other items go to the drawer
        // superclass.
        if (item.getItemId() == R.id.menu_refresh) {
            ((BaseQueryFragment) getSupportFragmentManager().findFragmentById(R.id.fragment)).refresh();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onListUpdated(ArrayList<AuctionSummaryEntry> auctions) {
    }

    @Override
    public void onAuctionSelected(AuctionSummaryEntry auction) {
        openAuctionResults(auction);
    }

    @Override
    public void onRefreshComplete() {
    }

    @Override
    public void openAuctionResults(AuctionSummaryEntry auction) {
        // The auction travels as a Parcelable extra under CatalogBaseActivity.ARG_AUCTION.
        Intent lotsIntent = new Intent(this, AuctionLotsActivity.class);
        lotsIntent.putExtra(CatalogBaseActivity.ARG_AUCTION, auction);
        startActivity(lotsIntent);
    }

    @Override
    public void openAuctionBids(AuctionSummaryEntry auction) {
        Intent intent = new Intent(this, UserAuctionBidsActivity.class);
        // The bids screen takes the auction under the literal key "key_auction", not ARG_AUCTION.
        intent.putExtra("key_auction", auction);
        startActivity(intent);
    }
}

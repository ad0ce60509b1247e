/*
 * Hosts a BidAuctionsFragment in the menu-drawer frame, passing the intent's tab position as the
 * list mode, and picks the drawer entry from that same value. Auction taps from the list open
 * UserAuctionBidsActivity through a result launcher, whose answer can send the user on to the home
 * screen; results open AuctionLotsActivity directly. Search and refresh menu items are shown only
 * when the build rules enable them.
 */
package com.fentazo.auctions.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.fentazo.auctions.AuctionActionListener;
import com.fentazo.auctions.BaseQueryFragment;
import com.fentazo.auctions.BidAuctionsFragment;
import com.fentazo.auctions.ClassicAuctionQueryFragment;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.MenuDrawerActivity;

import java.util.ArrayList;

/**
 * Menu-drawer screen "my bids": the auctions the user has bid in, current ones for tab position 0
 * and past ones for tab position 2 (BaseQueryFragment.ARG_TAB_POSITION, the list's query mode).
 * An auction opens the user's bids in it.
 */
public class UserBidsAuctionsActivity extends MenuDrawerActivity implements AuctionActionListener {

    public int tabPosition;

    /** The bids screen asks with "isMovingToUpcomingAuctions" to go on to the upcoming auctions. */
    public final ActivityResultLauncher<Intent> auctionBidsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Only an OK result with data that asks for the upcoming auctions goes home; back
                // presses and any other result keep this screen.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                        && result.getData().getBooleanExtra("isMovingToUpcomingAuctions", false)) {
                    launchHome();
                }
            });

    @Override
    public int getContentView() {
        return R.layout.activity_base;
    }

    @Override
    public MenuDrawerOption getSelectedMenuDrawerOption() {
        // MODE_PAST selects the past bids entry; every other mode, including the default
        // MODE_MY_BIDS, selects the current bids entry.
        return tabPosition == ClassicAuctionQueryFragment.MODE_PAST
                ? MenuDrawerOption.USER_PAST_BIDS : MenuDrawerOption.USER_BIDS;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so that getSelectedMenuDrawerOption sees the right mode if
        // the drawer setup asks for it; a missing extra means MODE_MY_BIDS.
        tabPosition = getIntent().getIntExtra(BaseQueryFragment.ARG_TAB_POSITION, ClassicAuctionQueryFragment.MODE_MY_BIDS);
        super.onCreate(savedInstanceState);
        setTitle(R.string.activity_user_bids_title);

        // After recreation the restored fragment is kept instead of adding a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            Fragment fragment = new BidAuctionsFragment();
            Bundle args = new Bundle();
            args.putInt(BaseQueryFragment.ARG_MODE, tabPosition);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.user_bids_menu, menu);
        MenuItem search = menu.findItem(R.id.menu_search);
        // Each item's visibility comes from the build rules; the search listener is set either
        // way.
        search.setVisible(DefaultBuildRules.getInstance().isSearchOnMyBidsViewEnabled());
        ((SearchView) search.getActionView()).setOnQueryTextListener(new SearchQueryListener(this, search, 3));
        menu.findItem(R.id.menu_refresh).setVisible(DefaultBuildRules.getInstance().isRefreshOnMyBidsViewEnabled());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Refresh reloads the list in the container, which is cast to BaseQueryFragment; other
        // items go to the base class.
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
        // Selecting an auction from the list opens the user's bids in it, not its lots.
        openAuctionBids(auction);
    }

    @Override
    public void onRefreshComplete() {
    }

    @Override
    public void openAuctionResults(AuctionSummaryEntry auction) {
        // Started without a launcher, so nothing comes back from the lots screen.
        Intent lotsIntent = new Intent(this, AuctionLotsActivity.class);
        lotsIntent.putExtra(CatalogBaseActivity.ARG_AUCTION, auction);
        startActivity(lotsIntent);
    }

    @Override
    public void openAuctionBids(AuctionSummaryEntry auction) {
        Intent intent = new Intent(this, UserAuctionBidsActivity.class);
        intent.putExtra("key_auction", auction);
        // Launched through auctionBidsLauncher so the bids screen's result reaches the handler
        // above.
        auctionBidsLauncher.launch(intent);
    }
}

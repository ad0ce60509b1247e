/*
 * Fills the menu-drawer shell with a query fragment in past mode and answers its callbacks.
 * Picking an auction or asking for its results opens the lots screen flagged as past, and the bids
 * action opens the user's bids for that auction. List updates and refresh completion need nothing
 * here.
 */
package com.fentazo.auctions.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.AuctionActionListener;
import com.fentazo.auctions.BaseQueryFragment;
import com.fentazo.auctions.ClassicAuctionQueryFragment;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.util.MenuDrawerActivity;

import java.util.ArrayList;

/**
 * Menu-drawer screen with the list of past auctions (auction results); an auction opens its lots.
 */
public class PastAuctionsActivity extends MenuDrawerActivity implements AuctionActionListener {

    @Override
    public int getContentView() {
        return R.layout.activity_base;
    }

    @Override
    public MenuDrawerOption getSelectedMenuDrawerOption() {
        return MenuDrawerOption.PAST_AUCTIONS;
    }

    @Override
    public boolean shouldOverlayMenuDrawer() {
        // The drawer overlays the content only where the static-sidebar resource is false, so
        // layouts with a fixed sidebar keep it beside the list.
        return !getResources().getBoolean(R.bool.home_menu_static_sidebar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated screen keeps the restored list fragment.
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentById(R.id.fragment) == null) {
            fm.beginTransaction()
                    .add(R.id.fragment, BaseQueryFragment.newInstance(ClassicAuctionQueryFragment.MODE_PAST))
                    .commit();
        }
    }

    @Override
    public void onListUpdated(ArrayList<AuctionSummaryEntry> auctions) {
    }

    @Override
    public void onAuctionSelected(AuctionSummaryEntry auction) {
        // Selecting an auction and the results action lead to the same lots screen.
        openAuctionResults(auction);
    }

    @Override
    public void onRefreshComplete() {
    }

    @Override
    public void openAuctionResults(AuctionSummaryEntry auction) {
        Intent lotsIntent = new Intent(this, AuctionLotsActivity.class);
        lotsIntent.putExtra(CatalogBaseActivity.ARG_AUCTION, auction);
        // The flag is put under the literal key modePastAuctionKey, so the lots screen has to read
        // it under exactly that name.
        lotsIntent.putExtra("modePastAuctionKey", true);
        startActivity(lotsIntent);
    }

    @Override
    public void openAuctionBids(AuctionSummaryEntry auction) {
        Intent intent = new Intent(this, UserAuctionBidsActivity.class);
        intent.putExtra("key_auction", auction);
        startActivity(intent);
    }
}

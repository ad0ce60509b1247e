/*
 * Hosts a ShippingPreferencesFragment in a screen whose menu drawer is turned off.
 * openAuctionResults opens a dialog listing the shipping options, where AuctionLotsHost handles
 * each item choice and DialogButtonListener handles the neutral cancel button. A successful
 * registration update event refreshes the fragment, while the other AuctionActionListener methods
 * do nothing here.
 */
package com.fentazo.auctions.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.event.UpdateAuctionRegistrationSuccessEvent;
import com.fentazo.auctions.BaseQueryFragment;
import com.fentazo.auctions.ShippingPreferencesFragment;
import com.fentazo.auctions.AuctionActionListener;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.util.MenuDrawerActivity;

import java.util.ArrayList;

/**
 * Activity hosting the shipping preferences fragment - handles the home button and other actions.
 */
public class ShippingPreferencesActivity extends MenuDrawerActivity implements AuctionActionListener {

    /**
     * Passed as ARG_TAB_POSITION to the fragment; always 0 here.
     */
    public static final int defaultPosition = 0;
    /**
     * Set in onCreate and used by the registration event handler to refresh the list.
     */
    public ShippingPreferencesFragment shippingFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.activity_shippingpreferences_title));

        // The drawer stays off for this screen, and the home button finishes the activity instead.
        setMenuDrawerEnabled(false);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        ShippingPreferencesFragment fragment = new ShippingPreferencesFragment();
        Bundle args = new Bundle();
        args.putInt(BaseQueryFragment.ARG_TAB_POSITION, defaultPosition);
        fragment.setArguments(args);
        shippingFragment = fragment;
        // replace swaps out any fragment restored with the activity, so shippingFragment always
        // refers to the one on screen.
        fragmentTransaction.replace(R.id.fragment, fragment, null);
        fragmentTransaction.commit();

    }

    @Override
    public final int getContentView() {

        return R.layout.activity_base;
    }

    @Override
    public final void openPastSales() {

    }

    @Override
    public final void openAboutUs() {

    }

    @Override
    public final void openAuctionResults(final AuctionSummaryEntry auction) {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

        builder.setTitle(getString(R.string.preferred_shipping_method));

        // each item selection changes the preference
        AuctionLotsHost itemListener = new AuctionLotsHost(this, auction, 1);
        // Items and listeners are set on the builder: the
        // shipping option array and the item listener here, then the cancel button text and
        // listener below.
        builder.setItems(R.array.shipping_options_array, itemListener);

        String cancelText = getString(R.string.btnCancel);
        // Built with this activity and the value 4; the button's label is the cancel text.
        DialogButtonListener cancelListener = new DialogButtonListener(this, 4);
        builder.setNeutralButton(cancelText, cancelListener);
        builder.create().show();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // Closes this screen rather than opening the drawer, since the drawer is disabled in
            // onCreate.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void onEventMainThread(UpdateAuctionRegistrationSuccessEvent successEvent) {

        // The fragment is refreshed so it reflects the updated registration.
        shippingFragment.refresh();
    }

    @Override
    public final void onListUpdated(ArrayList auctions) {

    }

    @Override
    public final void onAuctionSelected(AuctionSummaryEntry auction) {

    }

    @Override
    public final void onRefreshComplete() {

    }

    @Override
    public final void openAuctionBids(AuctionSummaryEntry auction) {

    }
}

/*
 * Shows a map for one address passed as a parcelable extra: onCreate copies it into the arguments
 * of a new AddressMapFragment and puts that fragment into the container, with the menu drawer
 * disabled. The up button finishes the activity instead of navigating to a parent.
 */
package com.fentazo.auctions.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fentazo.auctions.AddressMapFragment;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotAddressEntry;
import com.fentazo.auctions.util.MenuDrawerActivity;

import urls.FragmentTransactionHelper;

public class MapActivity extends MenuDrawerActivity {
    /**
     * Extra key, prefixed with the class name.
     */
    public static final String EXTRA_ADDRESS = MapActivity.class.getName() + ".address";

    @Override
    public final int getContentView() {
        return R.layout.activity_base;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getString(R.string.activity_map_title));
        setMenuDrawerEnabled(false);

        Bundle bundle = getIntent().getExtras();
        AuctionLotAddressEntry address = bundle.getParcelable(EXTRA_ADDRESS);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Runs on every creation, including recreation, so the container gets a fresh fragment in
        // place of any restored one.
        FragmentTransaction fragmentTransaction = FragmentTransactionHelper.beginTransaction(fragmentManager, fragmentManager);

        Fragment fragment = new AddressMapFragment();
        Bundle args = new Bundle();
        args.putParcelable(AddressMapFragment.ADDRESS_ARGUMENT, address);
        fragment.setArguments(args);

        fragmentTransaction.replace(R.id.fragment, fragment, null);
        fragmentTransaction.commit();

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Up simply closes this screen and returns to the one that opened it.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}

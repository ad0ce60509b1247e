/*
 * Hosts the flash auctions list in a menu drawer screen. A FlashAuctionsFragment goes into
 * R.id.fragment, and the drawer is told that FLASH_AUCTIONS is the current option. As a
 * FlashAuctionsListener, the activity opens the single pane item review screen for flash auction
 * items when openItemReview is called.
 */
package com.fentazo.auctions.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.FlashAuctionsFragment;
import com.fentazo.auctions.FlashAuctionsListener;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.MenuDrawerActivity;

public class FlashAuctionsActivity extends MenuDrawerActivity implements FlashAuctionsListener {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fragmentManager = getSupportFragmentManager();

        // The check looks at the container rather than savedInstanceState. On recreation the
        // restored fragment is already attached, so a second one is not added.
        if (fragmentManager.findFragmentById(R.id.fragment) == null) {
            Fragment flashAuctionsFragment = new FlashAuctionsFragment();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragment, flashAuctionsFragment);
            transaction.commit();
        }
    }

    @Override
    public final int getContentView() {
        return R.layout.activity_flash_auctions;
    }

    @Override
    public final MenuDrawerOption getSelectedMenuDrawerOption() {
        return MenuDrawerOption.FLASH_AUCTIONS;
    }

    @Override
    public final void onBackButtonPressed() {
        super.onBackButtonPressed();
    }

    /**
     * {@link com.fentazo.auctions.FlashAuctionsListener} methods
     */

    @Override
    public final void openItemReview() {
        // The review screen learns only the item type, a flash auction, through ARG_ITEM_TYPE; no
        // item object is put in the intent.
        Intent itemReviewActivityIntent = new Intent(this, ItemReviewSinglePaneActivity.class);
        itemReviewActivityIntent.putExtra(com.fentazo.auctions.ui.ItemReviewBaseActivity.ARG_ITEM_TYPE,
                com.fentazo.auctions.ui.ItemReviewBaseActivity.ARG_ITEM_TYPE_FLASH_AUCTION);
        startActivity(itemReviewActivityIntent);
    }
}

package com.fentazo.auctions.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import com.fentazo.auctions.BidEventListenerFragment;
import com.fentazo.auctions.PlaceBidFragment;

/**
 * Hands each page attached to the bid screen its host: the bid page gets the activity as its bid
 * action handler, and the activity keeps the page it shows.
 */
public final class PlaceBidFragmentListener implements FragmentOnAttachListener {

    public final PlaceBidActivity activity;

    public PlaceBidFragmentListener(PlaceBidActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttachFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
        // This runs on every attach, including pages restored after recreation, so they point at
        // the current activity.
        if (fragment instanceof BidEventListenerFragment) {
            ((BidEventListenerFragment) fragment).bidActionHandler = activity;
        }
        if (fragment instanceof PlaceBidFragment) {
            activity.placeBidFragment = (PlaceBidFragment) fragment;
        }
        // Follows the page attached last, whatever its type, including the group choice.
        activity.currentFragment = fragment;
    }
}

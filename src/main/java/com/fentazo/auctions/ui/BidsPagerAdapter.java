package com.fentazo.auctions.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fentazo.auctions.UserAuctionBidsFragment;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;

/**
 * The pages of the user's bids in a closed auction: all lots bid on, the lots won and the lots
 * lost, in that order; each page is a UserAuctionBidsFragment of that mode.
 */
public final class BidsPagerAdapter extends FragmentStateAdapter {

    /**
     * Must match the modes UserAuctionBidsFragment handles, one page each for modes 0, 1 and 2.
     */
    private static final int PAGE_COUNT = 3;

    /** Gives the tab titles. */
    public final Context context;
    private final AuctionSummaryEntry auction;

    public BidsPagerAdapter(FragmentActivity activity, AuctionSummaryEntry auction) {
        super(activity);
        this.context = activity;
        this.auction = auction;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A new fragment per call; FragmentStateAdapter keeps and restores the pages it has
        // created itself.
        Fragment fragment = new UserAuctionBidsFragment();
        Bundle args = new Bundle();
        args.putParcelable("auction", auction);
        // The page order matches the fragment's modes: 0 all, 1 won, 2 lost.
        args.putInt("mode", position);
        // Always false, because these pages show the bids of a closed auction.
        args.putBoolean("isUpcoming", false);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return PAGE_COUNT;
    }
}

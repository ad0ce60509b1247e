package com.fentazo.auctions.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fentazo.auctions.BidHistoryFragment;
import com.fentazo.auctions.VideoItemReviewContainerFragment;
import com.fentazo.auctions.VideoItemReviewContainerFragmentDefaultImpl;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The live sale's main pages: 0 the room's video with the current lot, 1 the bid history. The
 * video page starts without video data or lot; the room fills both in once joined. The tab titles
 * are filled in by the presenter.
 */
public final class LiveSalesPagerAdapter extends FragmentStateAdapter {

    public final VideoItemReviewContainerFragment videoContainerFragment;
    /**
     * Both pages are created once with the adapter, so every call to createFragment hands out
     * these same two instances.
     */
    public final BidHistoryFragment bidHistoryFragment = new BidHistoryFragment();
    public final List<String> mTabTitles = new ArrayList<>();

    /**
     * @param auction the auction of the room
     */
    public LiveSalesPagerAdapter(FragmentManager fm, AuctionSummaryEntry auction, Lifecycle lifecycle) {
        super(fm, lifecycle);
        videoContainerFragment = new VideoItemReviewContainerFragmentDefaultImpl();
        // An empty Bundle set now, so getArguments() is not null when the room later fills in the
        // video data and lot.
        videoContainerFragment.setArguments(new Bundle());
    }

    @Override
    public Fragment createFragment(int position) {
        // Every position other than 0 gives the bid history.
        return position == 0 ? videoContainerFragment : bidHistoryFragment;
    }

    @Override
    public int getItemCount() {
        // Fixed at 2: the video page and the bid history.
        return 2;
    }
}

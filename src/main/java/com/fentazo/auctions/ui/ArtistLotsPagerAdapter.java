/*
 * Supplies the two pages of a pager that lists one artist's lots. Page 0 shows upcoming lots,
 * earliest auction first, and page 1 shows past lots, latest auction first; both then sort by lot
 * number ascending. Each page is a LotQueryFragment built from an auctions API URL that is
 * filtered by the artist given at construction, and both pages get the same kind of empty-results
 * info. Each fragment the pager asks for is also kept in fragments under its position.
 */
package com.fentazo.auctions.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.OrderByField;
import com.fentazo.auctions.svc.OrderValue;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.ui.widget.EmptyResultsInfo;

public final class ArtistLotsPagerAdapter extends FragmentStateAdapter {
    public final WatchedArtistLotsActivity activity;
    public final String artist;
    /**
     * Holds the fragment most recently created for each position (index 0 or 1). An entry stays
     * null until the pager first requests that page.
     */
    public final Fragment[] fragments = new Fragment[2];
    public LotQueryFragment lotFragment;


    public ArtistLotsPagerAdapter(WatchedArtistLotsActivity activity, FragmentManager fm, String artist, Lifecycle lifecycle) {
        super(fm, lifecycle);
        this.activity = activity;
        this.artist = artist;
    }

    @Override
    public Fragment createFragment(int i) {
        String url;
        LotQueryFragment lotFragment;
        // Built again on every call and attached to whichever page is created, so both pages show
        // the same empty-lots text and icon.
        EmptyResultsInfo info = new EmptyResultsInfo(R.string.empty_zero_lots,
                R.string.empty_zero_lots_more, R.drawable.icon_lots_large);
        // Any position other than 0 takes the past-lots branch; with getItemCount returning 2,
        // that can only be position 1.
        if (0 == i) {
            url = AuctionsApiURLs.getUpcomingLotsURL();
             // Sort keys apply in the order given: auction date ascending first, then lot number
             // ascending within the same auction date.
             lotFragment = LotQueryFragment.createInstance(
                            new AuctionsApiUrlParamBuilder(url)
                                    .setArtist(artist)
                                    .orderBy(OrderByField.AUCTION_DATE, OrderValue.ASC)
                                    .orderBy(OrderByField.LOT_NUMBER, OrderValue.ASC)
                                    .build(), 100);
            lotFragment.setEmptyResultsInfo(info);
        } else {
            url = AuctionsApiURLs.getPastLotsURL();
            // Past lots put the most recent auction first, but lots within one auction still run
            // in ascending lot-number order.
            lotFragment = LotQueryFragment.createInstance(
                            new AuctionsApiUrlParamBuilder(url)
                                    .setArtist(artist)
                                    .orderBy(OrderByField.AUCTION_DATE, OrderValue.DESC)
                                    .orderBy(OrderByField.LOT_NUMBER, OrderValue.ASC)
                                    .build(), 200);
            lotFragment.setEmptyResultsInfo(info);
        }
        // Works only because i is 0 or 1; a position of 2 or more would throw
        // ArrayIndexOutOfBoundsException on this two-slot array.
        fragments[i] = lotFragment;
        return fragments[i];
    }

    @Override
    public int getItemCount() {
        // Fixed at two, which must match both the fragments array length and the 0-or-else branch
        // in createFragment.
        return 2;
    }

}

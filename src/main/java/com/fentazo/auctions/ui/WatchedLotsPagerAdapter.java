/*
 * Supplies the two pages of the watched-lots pager. Page 0 shows upcoming watched lots, earliest
 * auction first, and page 1 shows past watched lots, latest auction first; both then sort by lot
 * number. The empty-results info is rebuilt on every createFragment call from two
 * DefaultBuildRules flags. Those flags decide whether an icon is shown and, if so, which
 * watched-lots drawable it uses. Created fragments are also kept in fragments by position.
 */
package com.fentazo.auctions.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.BooleanQueryValue;
import com.fentazo.auctions.svc.OrderByField;
import com.fentazo.auctions.svc.OrderValue;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.ui.widget.EmptyResultsInfo;
import com.fentazo.auctions.util.DefaultBuildRules;

public final class WatchedLotsPagerAdapter extends FragmentStateAdapter {
    public final WatchedLotsActivity activity;
    /**
     * Holds the last fragment created for position 0 or 1; an entry is null until that page is
     * first requested.
     */
    public final Fragment[] fragments = new Fragment[2];
    public Fragment currentFragment;


    public WatchedLotsPagerAdapter(WatchedLotsActivity activity, FragmentManager fm, Lifecycle lifecycle) {
        super(fm, lifecycle);
        this.activity = activity;
    }

    @Override
    public Fragment createFragment(int i) {
        String url;
        LotQueryFragment lotFragment;
        // drawable shown on the empty screen, blank or with an icon
        int emptyViewIconId =
                DefaultBuildRules.getInstance().isBlankBackgroundForEmptyScreenEnabled() ? R.drawable.ico_nodata_watched_grey : R.drawable.ico_nodata_watched;
        EmptyResultsInfo info;
        // When this rule is on, the info carries no icon at all, so the icon chosen above matters
        // only in the else branch.
        if(DefaultBuildRules.getInstance().shouldShowEmptyViewWithoutRegistration()){
            info = new EmptyResultsInfo(R.string.empty_zero_watched_lots,
                    R.string.empty_zero_watched_lots_more);
        }else{
            info = new EmptyResultsInfo(R.string.empty_zero_watched_lots,
                    R.string.empty_zero_watched_lots_more, emptyViewIconId);
        }
        if (0 == i) {
            url = AuctionsApiURLs.getUpcomingLotsURL();
            // setWatched(ALWAYS_TRUE) limits results to watched lots; unlike the artist pager, no
            // artist filter is set.
            lotFragment = LotQueryFragment.createInstance(
                            new AuctionsApiUrlParamBuilder(url)
                                    .setWatched(BooleanQueryValue.ALWAYS_TRUE)
                                    .orderBy(OrderByField.AUCTION_DATE, OrderValue.ASC)
                                    .orderBy(OrderByField.LOT_NUMBER, OrderValue.ASC)
                                    .build(), 100);
            lotFragment.setEmptyResultsInfo(info);
        } else {
            url = AuctionsApiURLs.getPastLotsURL();
            // Same watched filter as page 0, but against the past-lots URL and with the newest
            // auction first.
            lotFragment = LotQueryFragment.createInstance(
                            new AuctionsApiUrlParamBuilder(url)
                                    .setWatched(BooleanQueryValue.ALWAYS_TRUE)
                                    .orderBy(OrderByField.AUCTION_DATE, OrderValue.DESC)
                                    .orderBy(OrderByField.LOT_NUMBER, OrderValue.ASC)
                                    .build(), 200);
            lotFragment.setEmptyResultsInfo(info);
        }
        // Valid only for i of 0 or 1; a larger position would throw ArrayIndexOutOfBoundsException
        // on this two-slot array.
        fragments[i] = lotFragment;
        return fragments[i];
    }

    @Override
    public int getItemCount() {
        // Must stay at two to match the fragments array length and the 0-or-else branch in
        // createFragment.
        return 2;
    }

}

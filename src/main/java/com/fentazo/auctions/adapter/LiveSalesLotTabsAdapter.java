/*
 * Supplies the five lot-list tabs of one auction: watched, all, bids, won and lost. The
 * constructor builds one LotQueryFragment per tab, each from a query on the auction's lot URL with
 * that tab's filters and ordering, and records the titles in the same order. createFragment and
 * getLotFragment hand out those same instances, so refreshAll reaches exactly the fragments the
 * pager shows. When auction is null, no fragments are built, so pages can only be requested for a
 * non-null auction.
 */
package com.fentazo.auctions.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.BooleanQueryValue;
import com.fentazo.auctions.svc.OrderByField;
import com.fentazo.auctions.svc.OrderValue;
import com.fentazo.auctions.svc.StatusField;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;

import java.util.ArrayList;

/**
 * PagerAdapter for the tabs of Live and Online lots.
 */
public final class LiveSalesLotTabsAdapter extends LiveSalesLotsAdapter {

    public final AuctionSummaryEntry auction;
    /**
     * Passed unchanged to every tab's fragment.
     */
    public final int listKind;

    public final ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * Filled in tab order, so index i holds the fragment for tab i and lines up with tabTitles.
     */
    public final ArrayList<LotQueryFragment> fragments = new ArrayList<>();

    public LiveSalesLotTabsAdapter(FragmentManager fm, AuctionSummaryEntry auction, int kind, Lifecycle lifecycle) {
        super(fm, lifecycle);
        this.auction = auction;
        listKind = kind;

        if (auction != null) {
            // getItemCount is fixed at 5, so each index from 0 to 4 meets one branch below. A new
            // builder is made for each tab so filters never carry over from one tab to the next.
            for (int i = 0; i < getItemCount(); i++) {
                AuctionsApiUrlParamBuilder urlBuilder = new AuctionsApiUrlParamBuilder(this.auction.getLotUrl());
                OrderByField orderByFirst = OrderByField.LOT_NUMBER;
                OrderValue orderFirst = OrderValue.ASC;
                LotQueryFragment fragment = null;

                if (i == 0 ) {
                    // Watched tab: only watched lots, sorted by auction date and then by lot
                    // number, both ascending.
                    urlBuilder.setWatched(BooleanQueryValue.ALWAYS_TRUE).orderBy(OrderByField.AUCTION_DATE, orderFirst).orderBy(orderByFirst, orderFirst);
                    fragment = LotQueryFragment.createInstance(urlBuilder.build(), listKind);
                } else if (i == 1) {
                    // all lots
                    fragment = LotQueryFragment.createInstance(urlBuilder.build(), listKind);
                } else if (i == 2) {
                    // active lots
                    StatusField activeStatus = StatusField.ACTIVE;
                    // Sorted by bid group first, so lots of the same group sit together, and then
                    // by lot number.
                    urlBuilder.setAllLots().setStatus(activeStatus).orderBy(OrderByField.BID_GROUP, orderFirst).orderBy(orderByFirst, orderFirst);
                    fragment = LotQueryFragment.createInstance(urlBuilder.build(), listKind);
                } else if (i == 3) {
                    // won lots
                    StatusField soldStatus = StatusField.SOLD;
                    StatusField expiredStatus = StatusField.EXPIRED;
                    StatusField reserveNotMetStatus = StatusField.RESERVE_NOT_MET;
                    // The won and lost tabs use the same three statuses and sort. They differ only
                    // in setWonOnly versus setLostOnly, and in the extra true that the lost tab
                    // passes to createInstance.
                    urlBuilder.setWonOnly().setStatus(soldStatus).setStatus(expiredStatus).setStatus(reserveNotMetStatus).orderBy(orderByFirst, orderFirst);
                    fragment = LotQueryFragment.createInstance(urlBuilder.build(), listKind);
                } else if (i == 4) {
                    // lost lots
                    StatusField soldStatus = StatusField.SOLD;
                    StatusField expiredStatus = StatusField.EXPIRED;
                    StatusField reserveNotMetStatus = StatusField.RESERVE_NOT_MET;
                    urlBuilder.setLostOnly().setStatus(soldStatus).setStatus(expiredStatus).setStatus(reserveNotMetStatus).orderBy(orderByFirst, orderFirst);
                    fragment = LotQueryFragment.createInstance(urlBuilder.build(), listKind, true);
                }

                fragments.add(fragment);
            }
        }

        // Titles are added in the same order as the fragment branches above, so position i gives
        // the title of fragment i.
        tabTitles.clear();
        tabTitles.add(LiveSalesLotsAdapter.getString(R.string.activity_livesales_live_watched));
        tabTitles.add(LiveSalesLotsAdapter.getString(R.string.activity_livesales_lots_all));
        tabTitles.add(LiveSalesLotsAdapter.getString(R.string.activity_livesales_lots_bids));
        tabTitles.add(LiveSalesLotsAdapter.getString(R.string.activity_livesales_live_won));
        tabTitles.add(LiveSalesLotsAdapter.getString(R.string.activity_livesales_live_lost));
    }

    @Override
    public int getItemCount() {
        return 5;
    }

    @Override
    public void refreshAll() {
        for (LotQueryFragment fragment : fragments) {
            fragment.refresh();
        }
    }

    @Override
    public String getPageTitle(int position) {
        // Positions past the five titles get a fixed fallback text instead of throwing.
        if (position < tabTitles.size()) {
            return tabTitles.get(position);
        } else {
            return "no title";
        }
    }

    @Override
    public Fragment getLotFragment(int position) {
        // Returns the fragment built in the constructor rather than a new one, like createFragment
        // below.
        return fragments.get(position);
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }
}

/*
 * Backs a two-page ViewPager2 of lot search results for one query: page 0 lists upcoming lots and
 * page 1 lists past lots. Each page is a LotQueryFragment built up front in the constructor.
 * buildLotsUrl turns the query and the upcoming/past flag into an auctions API URL, choosing field
 * sets and sort order from DefaultBuildRules. createFragment returns the prebuilt fragment for a
 * position after setting its base URL again, and titles holds the matching tab labels in the same
 * order.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;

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
import com.fentazo.auctions.util.DefaultBuildRules;

import java.util.ArrayList;
import java.util.Arrays;

public final class LotQueryPagerAdapter extends FragmentStateAdapter {
    public LotQueryFragment currentFragment;
    public final ArrayList<LotQueryFragment> fragments;
    /**
     * Always false here; it is handed to every fragment as its extended-search flag.
     */
    public final boolean extendedSearch;
    public final String searchQuery;
    public final ArrayList titles;

    public LotQueryPagerAdapter(final Context context, final FragmentManager fragmentManager, final String searchQuery, final Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.titles = new ArrayList();
        this.fragments = new ArrayList();
        this.extendedSearch = false;
        this.searchQuery = searchQuery;
        this.fragments.clear();
        // Runs for i = 0 and i = 1. i = 0 builds the upcoming-lots fragment with type 2 and i = 1
        // the past-lots fragment with type 3, so each fragment's index in the list equals the page
        // position createFragment receives.
        for (int i = 0; i < 2; ++i) {
            final String searchQuery2 = this.searchQuery;
            LotQueryFragment lotQueryFragment;
            if (i != 0) {
                if (i != 1) {
                    lotQueryFragment = null;
                } else {
                    lotQueryFragment = LotQueryFragment.createInstance(buildLotsUrl(searchQuery2, false), 3, searchQuery2);
                }
            } else {
                lotQueryFragment = LotQueryFragment.createInstance(buildLotsUrl(searchQuery2, true), 2, searchQuery2);
            }
            if (lotQueryFragment != null) {
                lotQueryFragment.setSearchTerms(searchQuery2, extendedSearch);
                this.fragments.add(lotQueryFragment);
            }
        }
        // Titles are added in the same order as the fragments, upcoming first, and upper-cased for
        // display.
        this.titles.add(context.getString(R.string.watched_lots_upcoming).toUpperCase());
        this.titles.add(context.getString(R.string.watched_lots_past).toUpperCase());
    }

    /**
     * Builds the lots URL for query s; b selects the upcoming-lots endpoint when true and the
     * past-lots endpoint when false. When the brand check in DefaultBuildRules passes, the field
     * sets and the builder's second argument both follow isGlobalSearchWithExtraFieldSets.
     */
    public static String buildLotsUrl(final String s, final boolean b) {
        if (DefaultBuildRules.getInstance().isPhillipsBrand()) {
            // The second builder argument is the negation of the extra-field-sets flag, so it is
            // true only when the plain global-search field sets are used.
            final AuctionsApiUrlParamBuilder auctionsApiUrlParamBuilder = new AuctionsApiUrlParamBuilder(b ? AuctionsApiURLs.getUpcomingLotsURL() : AuctionsApiURLs.getPastLotsURL(), !DefaultBuildRules.getInstance().isGlobalSearchWithExtraFieldSets());
            auctionsApiUrlParamBuilder.setFieldset(Arrays.asList(DefaultBuildRules.getInstance().isGlobalSearchWithExtraFieldSets()
                    ? DefaultBuildRules.getInstance().getGlobalSearchWithExtraFieldsets()
                    : DefaultBuildRules.getInstance().getGlobalSearchFieldsets()));
            auctionsApiUrlParamBuilder.setSearchQuery(s);
            // A sort is added only with extra field sets, and keys go in order: auction date
            // before lot number. For example, b = false gives date descending, then lot number
            // descending, while b = true gives both ascending.
            if (DefaultBuildRules.getInstance().isGlobalSearchWithExtraFieldSets()) {
                final OrderByField lot_NUMBER = OrderByField.LOT_NUMBER;
                final OrderByField auction_DATE = OrderByField.AUCTION_DATE;
                final OrderValue asc = OrderValue.ASC;
                OrderValue orderValue;
                if (b) {
                    orderValue = OrderValue.ASC;
                } else {
                    orderValue = OrderValue.DESC;
                }
                auctionsApiUrlParamBuilder.orderBy(auction_DATE, orderValue);
                final OrderByField order_BY_FIELD = lot_NUMBER;
                OrderValue orderValue2;
                if (b) {
                    orderValue2 = asc;
                } else {
                    orderValue2 = OrderValue.DESC;
                }
                auctionsApiUrlParamBuilder.orderBy(order_BY_FIELD, orderValue2);
            }
            return auctionsApiUrlParamBuilder.build();
        }
        // When the brand check fails, the builder gets false and the URL always sorts ascending by
        // auction date, then lot number, for past lots too, with the plain global-search field
        // sets.
        final boolean b2 = false;
        final AuctionsApiUrlParamBuilder auctionsApiUrlParamBuilder2 = new AuctionsApiUrlParamBuilder(b ? AuctionsApiURLs.getUpcomingLotsURL() : AuctionsApiURLs.getPastLotsURL(), b2);
        auctionsApiUrlParamBuilder2.setSearchQuery(s);
        auctionsApiUrlParamBuilder2.orderBy(OrderByField.AUCTION_DATE, OrderValue.ASC);
        auctionsApiUrlParamBuilder2.orderBy(OrderByField.LOT_NUMBER, OrderValue.ASC);
        auctionsApiUrlParamBuilder2.setFieldset(Arrays.asList(DefaultBuildRules.getInstance().getGlobalSearchFieldsets()));
        return auctionsApiUrlParamBuilder2.build();
    }

    /**
     * Returns the fragment prebuilt in the constructor rather than a new one, after resetting its
     * base URL. Position 0 gets the upcoming URL and any other position the past URL; a position
     * outside 0..1 makes fragments.get throw.
     */
    public final Fragment createFragment(final int position) {
        final LotQueryFragment lotQueryFragment = (LotQueryFragment) this.fragments.get(position);
        final boolean b = position == 0;
        final String baseUrl = buildLotsUrl(this.searchQuery, b);
        final String searchQuery = this.searchQuery;
        lotQueryFragment.setBaseUrl(baseUrl, searchQuery, false);
        return lotQueryFragment;
    }

    public final int getItemCount() {
        // Fixed at 2 to match the two fragments and two titles built in the constructor.
        return 2;
    }
}

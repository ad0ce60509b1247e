package com.fentazo.auctions.adapter.lots;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.lot.list.LotListAdapter;
import app.lot.list.LotListAdapter2;
import app.lot.list.LotListBaseAdapter;

import com.fentazo.auctions.svc.node.AuctionSummaryEntry;

/**
 * Makes the adapter of a lot list for its list type, which the adapter then keeps as its
 * {@code auctionState}.
 */
public final class LotListAdapterFactory {

    /** Lots under a header row for each auction they belong to. */
    public static final int TYPE_AUCTION_HEADERS = 4;
    /** Search results shown as a grid of images. */
    public static final int TYPE_SEARCH_IMAGE_GRID = 7;
    /** Lots of a timed auction under a header row for each lot group. */
    public static final int TYPE_TIMED_GROUP_HEADERS = 9;
    /** An auction's lots shown as a grid of images. */
    public static final int TYPE_IMAGE_GRID = 13;

    private LotListAdapterFactory() {
    }

    public static LotListBaseAdapter createAdapterInstance(Context context, FragmentManager fragmentManager,
            AuctionSummaryEntry auction, int listType) {
        LotListBaseAdapter adapter;
        // Any type without a case here, including 0 and new types, gets LotListAdapter2.
        switch (listType) {
            case TYPE_AUCTION_HEADERS:
                adapter = new LotListRecyclerAdapterHeadersImpl();
                break;
            case TYPE_TIMED_GROUP_HEADERS:
                adapter = new LotListRecyclerAdapterTimedGroupHeadersImpl();
                break;
            case TYPE_SEARCH_IMAGE_GRID:
            // Both grid types get the same class; only auctionState differs between them.
            case TYPE_IMAGE_GRID:
                adapter = new LotListAdapter();
                break;
            default:
                adapter = new LotListAdapter2();
                break;
        }

        // These fields are set only after construction, so none of them can be used inside the
        // adapters' constructors.
        adapter.context = context;
        adapter.fragmentManager = fragmentManager;
        adapter.auctionSummary = auction;
        adapter.auctionState = listType;
        return adapter;
    }
}

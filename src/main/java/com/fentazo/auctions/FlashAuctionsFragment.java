/*
 * Shows a list or grid of auction items and reports item taps to the hosting context, which must
 * implement FlashAuctionsListener. The listener is stored in onAttach and cleared in onDetach.
 * onCreateView inflates the layout and finds the list view. onViewCreated then sets the selector
 * and click handling, optionally turns a GridView into auto-fitting columns, sets the drawer
 * title, and wraps a MixedItemAdapter in an EndlessStickyAdapter filled with four fixed MockupItem
 * entries.
 */
package com.fentazo.auctions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import com.fentazo.auctions.adapter.EndlessStickyAdapter;
import com.fentazo.auctions.adapter.MixedItemAdapter;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.MockupItem;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.MenuDrawerActivity;

public class FlashAuctionsFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Non-null only between onAttach and onDetach, so tap handling must check it before use.
     */
    public FlashAuctionsListener callbacks;
    public AbsListView listView;

    public EndlessStickyAdapter gridAdapter;
    public MixedItemAdapter itemDataAdapter;

    public FlashAuctionsFragment() { }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Attaching to a context without the listener fails immediately rather than failing later
        // on the first tap.
        if (!(context instanceof FlashAuctionsListener)) {
            throw new IllegalArgumentException("Activity must implement this fragment's callbacks");
        }
        // set the callback interface so we can make callbacks to the activity
        callbacks = (FlashAuctionsListener) context;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_item_list, container, false);

        // Cast to AbsListView so the layout may supply either a ListView or a GridView;
        // onViewCreated only applies grid settings when it is a GridView.
        listView = (AbsListView) view.findViewById(R.id.list);

        return view;
    }

    @Override
    public void onDetach() {
        // nullify callback interface
        callbacks = null;

        super.onDetach();
    }

    @Override
    public void onItemClick(AdapterView adapter, View view, int position, long id) {
        // Position and id are ignored, so every item opens the same review.
        if (callbacks != null) {
            callbacks.openItemReview();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listView.setSelector(R.drawable.list_selector_holo_light);
        listView.setOnItemClickListener(this);

        // Both the resource flag and a GridView are required. Columns are at least lot_min_width
        // wide, as many as fit, and are stretched to fill the leftover width.
        if (getResources().getBoolean(R.bool.flashauction_multi_column) && listView instanceof GridView) {
            GridView grid = (GridView) listView;

            grid.setColumnWidth(getResources().getDimensionPixelSize(R.dimen.lot_min_width));
            grid.setNumColumns(GridView.AUTO_FIT);
            grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        }

        final MenuDrawerActivity activity = getMenuDrawerActivity();
        if (activity != null) {
            activity.setTitle(R.string.menudrawer_flash_auctions);
        }

        // The data adapter stays in a field so items can be added to it directly while the sticky
        // wrapper is what the list displays.
        itemDataAdapter = new MixedItemAdapter(getActivity());

        // wrap base data adapter with a sticky adapter
        gridAdapter = new EndlessStickyAdapter(getActivity(), itemDataAdapter);
        gridAdapter.setKeepOnAppending(false);
        listView.setAdapter(gridAdapter);

        // test data
        itemDataAdapter.add(new MockupItem("Chateau Lafite Rothschild 2000", 1));
        itemDataAdapter.add(new MockupItem("Scrader Cabernet Sauvignon 2008", 2));
        itemDataAdapter.add(new MockupItem("Chateau Haut Brion 1989", 0));
        itemDataAdapter.add(new MockupItem("Chateau La Conseillante 1990", 0));
        // Called once after all four adds, so the list refreshes a single time.
        itemDataAdapter.notifyDataSetChanged();
    }

    @Override
    public String getAnalyticsScreenName() {
        return "ITEM QUERY";
    }
}

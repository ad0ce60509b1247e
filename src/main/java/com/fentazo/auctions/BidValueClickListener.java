/*
 * Marks the tapped row of the bid amount list as the adapter's selection and redraws the list.
 * Where the build supports buyer's premium, the premium button is updated for that same position.
 */
package com.fentazo.auctions;

import android.view.View;
import android.widget.AdapterView;

import com.fentazo.auctions.util.DefaultBuildRules;

/**
 * Selects the tapped bid amount of the bid amount list.
 */
public final class BidValueClickListener implements AdapterView.OnItemClickListener {

    public final int mode;
    public final PlaceBidV2FragmentDefaultImpl fragment;

    public BidValueClickListener(int mode, PlaceBidV2FragmentDefaultImpl fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selection is stored before notifyDataSetChanged, so the redraw highlights the new
        // row.
        fragment.bidValueAdapter.selectedPosition = position;
        fragment.bidValueAdapter.notifyDataSetChanged();
        if (DefaultBuildRules.getInstance().hasBuyersPremiumSupport()) {
            fragment.updateBuyersPremiumButton(position);
        }
    }
}

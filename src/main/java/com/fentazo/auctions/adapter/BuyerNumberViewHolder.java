/*
 * Holds the selection circle and the number label of one buyer-number row; both are looked up
 * once, when the row view is created, so later binds can reuse them.
 */
package com.fentazo.auctions.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.CircleSelectionView;

public final class BuyerNumberViewHolder extends RecyclerView.ViewHolder {
    public final CircleSelectionView circleView;
    public final TextView numberText;

    public BuyerNumberViewHolder(View view) {
        super(view);

        circleView = view.findViewById(R.id.circle_view);
        numberText = view.findViewById(R.id.tvNumber);
    }
}

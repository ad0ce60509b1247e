/*
 * Holds the name label and the selection circle of one selection row. Both are looked up once when
 * the holder is created, so each later bind reuses them without searching the row again.
 */
package com.fentazo.auctions.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.CircleSelectionView;

public final class SelectionViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final CircleSelectionView circleView;

    public SelectionViewHolder(View itemView) {
        super(itemView);
        this.circleView = ((CircleSelectionView) itemView.findViewById(R.id.circle_view));
        this.nameView = ((TextView) itemView.findViewById(R.id.tvName));
    }
}

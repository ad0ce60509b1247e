/*
 * Holds the metal name and price labels of one metal price row, found once when the view is
 * created; DEFAULT_VIEW_TYPE names view type 0.
 */
package com.fentazo.auctions.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.numisbalt.R;

public final class MetalPriceViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_VIEW_TYPE = 0;

    public final TextView metalNameText;
    public final TextView metalPriceText;

    public MetalPriceViewHolder(View view) {
        super(view);
        metalNameText = view.findViewById(R.id.metalName);
        metalPriceText = view.findViewById(R.id.metalPrice);
    }
}

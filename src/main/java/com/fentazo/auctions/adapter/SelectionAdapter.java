/*
 * Drives a single-choice list of plain string options in a RecyclerView. Each row shows a name and
 * a circle filled in the theme colour when its position is the selected one. selectByName picks an
 * option by text, notifies the listener and redraws the list. Each new row gets a
 * PositionClickListener built with this adapter and its holder. Clearing the enabled flag greys
 * out the rows and makes selectByName do nothing.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.numisbalt.R;

import java.util.ArrayList;

public final class SelectionAdapter extends RecyclerView.Adapter {

    public final ArrayList items;

    public final Context context;

    public final SelectionListener listener;

    /**
     * -1 means nothing is selected, and getSelectedItem returns null for it.
     */
    public int selectedPosition = -1;

    public String selectedName;

    public boolean enabled = true;

    public final void selectByName(String name) {
        if (!enabled) return;
        // With an empty or null name every item matches and position 0 is chosen each time, so
        // with three items the listener fires three times with 0. With a name, each
        // case-insensitive match selects its index, so among duplicates the last one wins. No
        // match leaves the selection unchanged.
        for (int i = 0; i < items.size(); i++) {
            String model = (String) items.get(i);
            if (model.equalsIgnoreCase(name) || TextUtils.isEmpty(name)) {
                selectedPosition = TextUtils.isEmpty(name) ? 0 : i;
                selectedName = getSelectedItem();
                listener.onSelectionChanged(selectedPosition);
                this.notifyDataSetChanged();
            }
        }
    }

    public final String getSelectedItem() {
        // Returns null for an empty list, for -1 and for a position past the end, such as position
        // 3 in a two-item list.
        if (items.isEmpty() || selectedPosition < 0 || items.size() <= selectedPosition) return null;
        return (String) items.get(selectedPosition);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectionViewHolder vh = (SelectionViewHolder) holder;
        final String name = (String) items.get(position);
        vh.nameView.setText(name);
        final boolean model = position == selectedPosition;
        final int id = model ? R.color.theme_color : R.color.transparent;
        // Only the selected row gets the theme colour; the others are transparent, so a recycled
        // row drops its old highlight.
        vh.circleView.setFillColor(id);
        if (!enabled) {
            vh.nameView.setTextColor(this.context.getResources().getColor(R.color.grey_99));
            vh.circleView.disable();
        } else {
            vh.nameView.setTextColor(this.context.getResources().getColor(R.color.black));
            vh.circleView.enable();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.row_item_select, parent, false);
        final SelectionViewHolder holder = new SelectionViewHolder(view);
        view.setOnClickListener(new PositionClickListener(0, this, holder));
        return holder;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public SelectionAdapter(ArrayList items, Context context, SelectionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }
}

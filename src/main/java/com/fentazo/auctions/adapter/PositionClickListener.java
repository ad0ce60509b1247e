package com.fentazo.auctions.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Selects the tapped row of a SelectionAdapter (mode 0) and tells its listener; nothing is
 * selected while the adapter is disabled.
 */
public final class PositionClickListener implements View.OnClickListener {

    public final int mode;
    public final SelectionAdapter adapter;
    public final SelectionViewHolder holder;

    public PositionClickListener(int mode, SelectionAdapter adapter, SelectionViewHolder holder) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The position is read at tap time rather than at bind time, because rows may have moved
        // since binding. NO_POSITION means the row is no longer bound.
        int position = holder.getBindingAdapterPosition();
        if (!adapter.enabled || position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.selectedPosition = position;
        adapter.selectedName = adapter.getSelectedItem();
        adapter.listener.onSelectionChanged(position);
        // Redraws every row, so the old selection is cleared as well as the new one being drawn.
        adapter.notifyDataSetChanged();
    }
}

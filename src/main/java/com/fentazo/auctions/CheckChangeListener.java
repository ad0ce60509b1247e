package com.fentazo.auctions;

import android.widget.CompoundButton;

import com.fentazo.auctions.lot_group.selection.SelectLotsViewHolder;

/**
 * Check box of a lot row in the choice-mode list (mode 2): hands the change to the row holder.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * mode is stored, but the change is handled the same way for any value.
     */
    public final int mode;
    public final SelectLotsViewHolder holder;

    public CheckChangeListener(int mode, SelectLotsViewHolder holder) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The button is passed along, so the holder can see which check box changed.
        SelectLotsViewHolder.handleCheckedChange(holder, button, isChecked);
    }
}

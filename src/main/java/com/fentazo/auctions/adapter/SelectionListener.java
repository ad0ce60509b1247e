package com.fentazo.auctions.adapter;

/**
 * Told when the selected row of a SelectionAdapter changes.
 */
public interface SelectionListener {

    /**
     * When called from PositionClickListener, position is a bound row and never NO_POSITION.
     */
    void onSelectionChanged(int position);
}

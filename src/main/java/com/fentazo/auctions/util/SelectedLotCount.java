package com.fentazo.auctions.util;

/**
 * Host that shows how many lots are selected in the choice-mode flow.
 */
public interface SelectedLotCount {

    /**
     * The host shows count as given. This interface sets no range on it.
     */
    void setSelectedLotCount(int count);
}

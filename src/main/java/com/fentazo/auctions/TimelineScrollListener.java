package com.fentazo.auctions;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.ui.LiveSalesActivity;

import retail.products.RetailProductsFragment;

/**
 * Scrolling of a list: mode 1 loads the next page of the shop's products when the last one shows,
 * mode 2 registers the lots now visible in a timed-then-live sale's timeline once it stops.
 */
public final class TimelineScrollListener extends RecyclerView.OnScrollListener {

    public final int mode;
    public final Object owner;

    /**
     * @param owner the RetailProductsFragment (mode 1) or LiveSalesActivity (mode 2)
     */
    public TimelineScrollListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (mode == 1) {
            RetailProductsFragment fragment = (RetailProductsFragment) owner;
            // Only downward scrolls count, and an empty list or a load already running never asks
            // for another page. With 20 products, a last visible position of 19 triggers it.
            if (dy > 0 && !fragment.loading && !fragment.products.isEmpty()
                    && fragment.layoutManager.findLastVisibleItemPosition() >= fragment.products.size() - 1) {
                fragment.showLoading();
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Visible lots are registered once each time scrolling stops, not on every scroll step.
        if (mode == 2 && newState == RecyclerView.SCROLL_STATE_IDLE) {
            ((LiveSalesActivity) owner).registerTimedLots();
        }
    }
}

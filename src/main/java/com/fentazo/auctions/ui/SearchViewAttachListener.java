package com.fentazo.auctions.ui;

import android.view.View;

/**
 * Reports the lot screen's search view as closed once it leaves the window.
 */
public final class SearchViewAttachListener implements View.OnAttachStateChangeListener {

    public final ItemReviewBaseActivity activity;

    public SearchViewAttachListener(ItemReviewBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    /**
     * Any detach reports the search view closed, not only an explicit close; attaching reports
     * nothing.
     */
    @Override
    public void onViewDetachedFromWindow(View view) {
        activity.onSearchViewClose();
    }
}

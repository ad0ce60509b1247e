/*
 * Forwards a click on the search header's clear button to the header's clear listener.
 */
package com.fentazo.auctions.ui.widget;

import android.view.View;

/**
 * The search header's clear button, handed to its listener.
 */
public final class SearchClearClickAdapter implements View.OnClickListener {

    public final SearchHeaderView headerView;

    public SearchClearClickAdapter(SearchHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so one set later still applies; with none set, the
        // click does nothing.
        if (headerView.mOnClearClickListener != null) {
            headerView.mOnClearClickListener.onClearClick(view);
        }
    }
}

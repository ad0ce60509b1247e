package com.fentazo.auctions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.EndlessScrollListener;
import com.fentazo.auctions.util.Utils;

/**
 * Pull-to-refresh and endless scrolling of an auction list: a pull reloads the first page (only
 * with a network; without one the indicator stops and an alert shows), reaching the end loads the
 * next page if there is one.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener,
        EndlessScrollListener.LoadMoreListener {

    public final ClassicAuctionQueryFragment fragment;

    public RefreshListener(ClassicAuctionQueryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (Utils.isNetworkAvailable()) {
            fragment.swipeRefresh.setRefreshing(true);
            // defaultUrl is the first page, so a pull restarts the list from the top.
            fragment.loadPage(fragment.defaultUrl);
        } else {
            // Stops the indicator that the swipe gesture started; otherwise it would keep
            // spinning.
            fragment.swipeRefresh.setRefreshing(false);
            CroutonWrapper.showAlert(fragment.getActivity(), R.string.error_no_network);
        }
    }

    @Override
    public void onLoadMore() {
        // A null pageUrl means there is no next page, and reaching the end does nothing.
        if (fragment.pageUrl != null) {
            fragment.loadPage(fragment.pageUrl);
        }
    }
}

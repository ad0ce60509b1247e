package com.fentazo.auctions.util;

import android.widget.AbsListView;

/**
 * Asks for more rows when a list is scrolled near its end: once the last visible row is within
 * the threshold of the last row. It asks once; the owner sets a new listener after each page. The
 * call that setting the listener makes at once is passed over: it still counts the rows laid out
 * before that page.
 */
public class EndlessScrollListener implements AbsListView.OnScrollListener {

    /**
     * Loads the next page of the list.
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }

    private final LoadMoreListener listener;
    private final int visibleThreshold;
    /**
     * Never reset, so this listener asks at most once.
     */
    private boolean asked;
    private boolean set;

    public EndlessScrollListener(LoadMoreListener listener, int visibleThreshold) {
        this.listener = listener;
        this.visibleThreshold = visibleThreshold;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Passes over the first call, whose counts predate the new page.
        if (!set) {
            set = true;
            return;
        }
        // An empty list never asks. E.g. threshold 5 and 40 rows: asks once first 29 + 6 visible +
        // 5 reaches 40.
        if (!asked && visibleItemCount > 0 && firstVisibleItem + visibleItemCount + visibleThreshold >= totalItemCount) {
            asked = true;
            listener.onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}

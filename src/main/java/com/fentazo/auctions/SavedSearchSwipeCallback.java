/*
 * On a swipe, it queues a delete job on the search controller's job manager for the saved search
 * bound to the swiped row. It then removes the row from the fragment's adapter list and notifies
 * the adapter, so the list animates the removal.
 */
package com.fentazo.auctions;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.adapter.SavedSearchViewHolder;
import com.fentazo.auctions.controller.SearchController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.SwipeItemTouchCallback;

import jobs.SearchJob;

/**
 * Swiping a saved search out of the list deletes it (saved-search job mode 2).
 */
public final class SavedSearchSwipeCallback extends SwipeItemTouchCallback {

    public final SavedSearchesFragment fragment;

    public SavedSearchSwipeCallback(SavedSearchesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getBindingAdapterPosition();
        // A holder no longer bound to the adapter has no position, and removing at that position
        // would fail, so the swipe is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        SearchController searchController = BaseApplication.getAppInstance().getSearchController();
        searchController.jobManager.addJobInBackground(
                new SearchJob(((SavedSearchViewHolder) viewHolder).savedSearch, 2));
        // The row is removed at once, without waiting for the job's result.
        fragment.adapter.items.remove(position);
        fragment.adapter.notifyItemRemoved(position);
    }
}

/*
 * Handles search-box input for several screens, chosen by the integer mode given at construction.
 * Each mode casts the stored MenuDrawerActivity to the one activity class it expects, so mode and
 * activity must match or a ClassCastException is thrown. Every mode collapses the search action
 * view on submit. Every mode except 1 then starts CatalogResultsActivity with the query and, in
 * most cases, a search-scope extra; mode 1 runs the search in place on the current results screen.
 * Only mode 0 reacts to text changes.
 */
package com.fentazo.auctions.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.MenuDrawerActivity;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final MenuDrawerActivity activity;
    public final MenuItem menuItem;
    /**
     * Values 0 to 3 select a specific activity class. Any other value reaches the default branch,
     * which requires a WatchedLotsActivity.
     */
    public final int mode;

    public SearchQueryListener(MenuDrawerActivity activity, MenuItem menuItem, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.menuItem = menuItem;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Intent searchIntent;
        switch(mode){
            case 0: {
                menuItem.collapseActionView();
                // Mode 0 passes the current auction under ARG_AUCTION together with the query.
                // Unlike the other launching modes, it sets no searchInKey extra.
                ItemReviewBaseActivity activity = (ItemReviewBaseActivity) this.activity;
                searchIntent = new Intent(activity, CatalogResultsActivity.class);
                searchIntent.putExtra(CatalogBaseActivity.ARG_AUCTION, activity.getAuction());
                searchIntent.putExtra(CatalogResultsActivity.searchQueryKey, query);
                activity.startActivity(searchIntent);
            }
            break;
            case 1: {
                menuItem.collapseActionView();
                CatalogResultsActivity activity = (CatalogResultsActivity) this.activity;
                // The query is stored on the activity before the title is built from it. The title
                // changes only when the build rule allows it and the query is non-empty; otherwise
                // the previous title stays.
                activity.searchQuery = query;
                if(DefaultBuildRules.getInstance().shouldShowSearchTermAsTitle()
                        && !TextUtils.isEmpty(activity.searchQuery)){
                      activity.setTitle(activity.getString(R.string.activity_title_search
                      , activity.searchQuery));
                }
                // No new activity is started here; the existing results screen reruns its search
                // with the new query.
                activity.performSearch(query);
            }
            break;
            case 2:{
                menuItem.collapseActionView();
                HomeActivity activity = (HomeActivity) this.activity;
                searchIntent = new Intent(activity, CatalogResultsActivity.class);
                searchIntent.putExtra(CatalogResultsActivity.searchQueryKey, query);
                searchIntent.putExtra(CatalogResultsActivity.searchInKey
                        , 4);
                activity.startActivity(searchIntent);
            }
            break;
            case 3:{
                menuItem.collapseActionView();
                UserBidsAuctionsActivity activity = (UserBidsAuctionsActivity) this.activity;
                searchIntent = new Intent(activity, CatalogResultsActivity.class);
                searchIntent.putExtra(CatalogResultsActivity.searchQueryKey, query);
                searchIntent.putExtra(CatalogResultsActivity.searchInKey
                        , 0);
                activity.startActivity(searchIntent);
            }
            break;
            default: {
                menuItem.collapseActionView();
                WatchedLotsActivity activity = (WatchedLotsActivity) this.activity;
                searchIntent = new Intent(activity, CatalogResultsActivity.class);
                searchIntent.putExtra(CatalogResultsActivity.searchQueryKey, query);
                // The scope depends on the watched-lots activity's pageIndex: 0 gives scope 3, and
                // any other page gives scope 2.
                if (0 == activity.pageIndex) {
                    searchIntent.putExtra(CatalogResultsActivity.searchInKey, 3);
                } else {
                    searchIntent.putExtra(CatalogResultsActivity.searchInKey, 2);
                }
                activity.startActivity(searchIntent);
            }
        }

        // Returning false tells SearchView the submit was not fully consumed, so it can still
        // apply its default handling after the new screen is launched.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        switch(mode){
            case 0: {
                ItemReviewBaseActivity activity = (ItemReviewBaseActivity) this.activity;
                // Passes whether the activity's search view is currently iconified, along with the
                // new text, so the activity can react while the user types.
                activity.onSearchViewQueryTextChange(activity.mSearchView.isIconified(), newText);
                return false;
            }
            case 1: {
                // Modes 1, 2, 3 and the default ignore text changes and return false, leaving
                // SearchView's default behaviour in place.
                return false;
            }
            case 2: {
                return false;
            }
            case 3: {
                return false;
            }
            default: {
                return false;
            }
        }
    }
}

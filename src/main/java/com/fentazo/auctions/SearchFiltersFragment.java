package com.fentazo.auctions;

import android.view.View;

import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.SearchFilterParameters;

/**
 * Search filter form: shows the given filter parameters and builds new ones from the input.
 */
public abstract class SearchFiltersFragment extends BaseFragment {

    /**
     * The argument key is "SearchFiltersFragment.searchFilterParameters".
     */
    public static final String ARG_SEARCH_FILTER_PARAMETERS =
        SearchFiltersFragment.class.getSimpleName() + ".searchFilterParameters";

    public SearchFilterParameters searchFilterParameters;
    public SearchFilterCallbacks callbacks;

    public abstract void bindFilterValues(View view);

    public abstract SearchFilterParameters buildFilterParameters();
}

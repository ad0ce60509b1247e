/*
 * Reads the caller's SearchFilterParameters and copies its categories into a working list. On
 * first start it puts the filter screen fragment in the container. The category list reports
 * checked rows through onCategorySelected, which rebuilds the working list and stores it back into
 * the parameters. The footer button asks the fragment in the container to build parameters, then
 * finishes with RESULT_OK.
 */
package com.fentazo.auctions.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fentazo.auctions.CatalogCallbacks;
import com.fentazo.auctions.CategorySelectionFragment;
import com.fentazo.auctions.SearchFilterCallbacks;
import com.fentazo.auctions.SearchFiltersFragment;
import com.fentazo.auctions.SearchFiltersScreenFragment;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.CategorySummaryEntry;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.FragmentLifecycleListener;
import com.fentazo.auctions.util.SearchFilterParameters;

import java.util.ArrayList;

/**
 * Filter form of a lot list, started for a result with the current filters under filterParamsKey.
 * The footer button returns the filters built from the form under the same key. The form opens
 * the category list in the same container; the footer is hidden while that list is shown.
 */
public class SearchFiltersActivity extends ToolbarActivity
        implements SearchFilterCallbacks, CatalogCallbacks, FragmentLifecycleListener, View.OnClickListener {

    public static final String filterParamsKey = "SearchFiltersActivity.filterParams";

    public SearchFilterParameters searchFilterParameters;
    public View footerView;
    /** The categories chosen so far. */
    public ArrayList<CategorySummaryEntry> categories;

    @Override
    public int getContentView() {
        return R.layout.activity_search_filters;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The caller must pass parameters under filterParamsKey, because the next line
        // dereferences them.
        searchFilterParameters = getIntent().getParcelableExtra(filterParamsKey);
        // A new list, so adding to or clearing the chosen categories does not alter the list
        // object the caller's parameters started with.
        categories = new ArrayList<>();
        if (searchFilterParameters.getCategories() != null) {
            categories.addAll(searchFilterParameters.getCategories());
        }

        footerView = findViewById(R.id.btnApplyFilters);
        footerView.setOnClickListener(this);

        if (savedInstanceState == null) {
            Fragment fragment = new SearchFiltersScreenFragment();
            Bundle args = new Bundle();
            args.putParcelable(SearchFiltersFragment.ARG_SEARCH_FILTER_PARAMETERS, searchFilterParameters);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment, fragment)
                    .commit();
        }
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
        // While the category list is on top the tap does nothing, so no result comes from the
        // wrong page.
        if (fragment instanceof SearchFiltersFragment) {
            Intent data = new Intent();
            data.putExtra(filterParamsKey, ((SearchFiltersFragment) fragment).buildFilterParameters());
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Takes the checked rows of the category list as the chosen categories.
     */
    @Override
    public void onCategorySelected(CategorySummaryEntry category, SparseBooleanArray checkedItems) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (fragment instanceof CategorySelectionFragment) {
            // Positions in checkedItems index the fragment's categories list; for example, listed
            // A, B, C with rows 0 and 2 checked keeps A and C.
            ArrayList<CategorySummaryEntry> listed = ((CategorySelectionFragment) fragment).categories;
            // Clearing first makes the list mirror the current checks, which drops categories that
            // were unchecked.
            categories.clear();
            for (int i = 0; i < listed.size(); i++) {
                if (checkedItems.get(i)) {
                    categories.add(listed.get(i));
                }
            }
            // The working list itself is stored, so the parameters carry the latest checks.
            searchFilterParameters.setCategories(categories);
        }
    }

    @Override
    public void onNoCategories() {
    }

    @Override
    public void onCategoriesError() {
        // Only a generic alert is shown, and the form stays as it is.
        CroutonWrapper.showAlert(this, R.string.error_unknown);
    }

    @Override
    public void onPauseFragment(Fragment fragment) {
    }

    @Override
    public void onResumeFragment(Fragment fragment) {
        // The form shows the footer and the category list hides it, so the footer follows
        // whichever page resumed last.
        footerView.setVisibility(fragment instanceof SearchFiltersFragment ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through the back dispatcher, so it acts like the Back key.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

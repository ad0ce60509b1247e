/*
 * Shows a list of auction categories fetched from the server and reports taps to the host
 * activity, which must implement CatalogCallbacks. onCreate builds the request URL from the
 * catalog id argument and the optional sort-order rule, and onViewCreated sets up an adapter
 * refilled from the categories list. onStart registers on the EventBus and then queues a
 * GetCategoriesJob. Its reply event appends the received page to both the adapter and the
 * categories list, then re-checks rows found in the preselected list. The categories list belongs
 * to the fragment instance, so a later onStart with data already loaded skips the request.
 */
package com.fentazo.auctions;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.fentazo.auctions.controller.CategoriesController;
import com.fentazo.auctions.event.GetCategoriesErrorEvent;
import com.fentazo.auctions.event.GetCategoriesResponseEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.OrderByField;
import com.fentazo.auctions.svc.OrderValue;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.job.auction.GetCategoriesJob;
import com.fentazo.auctions.svc.node.CategoriesResponse;
import com.fentazo.auctions.svc.node.CategorySummaryEntry;
import com.fentazo.auctions.ui.widget.EmptyViewLayout;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.FragmentLifecycleListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collection;

public class CategorySelectionFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Argument keys are prefixed with the class simple name, e.g.
     * "CategorySelectionFragment.selectCategories", which keeps them apart from other keys in the
     * same bundle.
     */
    public static final String selectCategoriesArg = CategorySelectionFragment.class.getSimpleName() + ".selectCategories";
    public static final String selectAuctionArg = CategorySelectionFragment.class.getSimpleName() + ".selectAuction";
    public static final String isCheckableArg = CategorySelectionFragment.class.getSimpleName() + ".isCheckable";

    /**
     * Set in onAttach; attaching to a host that does not implement this interface throws.
     */
    public CatalogCallbacks callbacks;

    /**
     * Stays null when the host does not implement FragmentLifecycleListener, which is why onPause
     * and onResume check it.
     */
    public FragmentLifecycleListener lifecycleListener;

    public ProgressBar progressBar;
    /**
     * Every category received so far, in arrival order; its indices match list positions because
     * the adapter gets the same entries in the same order.
     */
    public ArrayList<CategorySummaryEntry> categories;
    public ListView listView;
    public String categoriesUrl;
    /**
     * Preselected entries from the arguments, matched with contains, so matching depends on
     * CategorySummaryEntry equality; it must be non-null by the time a response arrives.
     */
    public ArrayList<CategorySummaryEntry> selectedCategories;
    public EmptyViewLayout emptyViewLayout;
    public CategoryAdapter adapter;
    public boolean isCheckable;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        if (!(activity instanceof CatalogCallbacks)) {
            throw new IllegalStateException("Owner activity must implement CategoryQueryFragment.Callbacks");
        }
        callbacks = (CatalogCallbacks) activity;

        if (activity instanceof FragmentLifecycleListener) {
            lifecycleListener = (FragmentLifecycleListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before onCreate; a missing isCheckable key reads as false.
        isCheckable = getArguments().getBoolean(isCheckableArg);

        String catalogId = getArguments().getString(selectAuctionArg);
        AuctionsApiUrlParamBuilder builder = new AuctionsApiUrlParamBuilder(AuctionsApiURLs.getCategoriesURL(catalogId));
        // With custom sort on, results are ordered by preferred order first and by name as the
        // tie-breaker.
        if (DefaultBuildRules.getInstance().isCategoriesCustomSortOrderEnabled()) {
            builder.orderBy(OrderByField.PREFERRED_ORDER, OrderValue.ASC);
            builder.orderBy(OrderByField.NAME, OrderValue.ASC);
        }
        // Page size 200 asks for up to 200 categories in one response.
        categoriesUrl = builder.setPageSize(200).build();
        categories = new ArrayList<>();
        selectedCategories = getArguments().getParcelableArrayList(selectCategoriesArg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_category_list, container, false);

        listView = (ListView) rootView.findViewById(R.id.list);
        listView.setOnItemClickListener(this);
        emptyViewLayout = (EmptyViewLayout) rootView.findViewById(R.id.emptyViewLayout);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);

        return rootView;
    }

    /**
     * Delivered on the main thread by EventBus, so views are touched directly; it only arrives
     * while registered, between onStart and onStop.
     */
    public void onEventMainThread(GetCategoriesResponseEvent event) {
        // Size before appending decides further down whether this is the first batch, which gets
        // the fade-in.
        int listSize = categories.size();
        CategoriesResponse response = event.response;
        Collection<CategorySummaryEntry> receivedCategories = response.result_page;

        // An empty page notifies the host and shows the no-categories empty view, then the method
        // carries on to reveal the list anyway.
        if (receivedCategories.size() == 0 && callbacks != null) {
            callbacks.onNoCategories();
            EmptyViewLayout.Helper.displayNoCategories(emptyViewLayout);
        }

        adapter.items.addAll(receivedCategories);
        adapter.notifyDataSetChanged();
        categories.addAll(receivedCategories);

        // Loops over all categories, not just the new page, so earlier selections are reapplied
        // too; e.g. with 3 old and 2 new entries, positions 0 to 4 are all tested.
        for (int i = 0; i < categories.size(); i++) {
            CategorySummaryEntry entry = categories.get(i);
            if (selectedCategories.contains(entry)) {
                listView.setItemChecked(i, true);
            }
        }

        progressBar.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);

        // Only the first load fades in, from alpha 0 to 1 over 400 ms; later pages appear without
        // animation.
        if (listSize == 0) {
            listView.setAlpha(0);
            listView.animate()
                    .setDuration(400)
                    .alpha(1)
                    .start();
        }

        response.query_info.getNextPageURL();
    }

    public void onEventMainThread(GetCategoriesErrorEvent event) {
        // Only the host is told; the progress bar and list visibility are left as they are.
        if (callbacks != null) {
            Exception error = (Exception) event.getError();
            callbacks.onCategoriesError();
        }
    }

    @Override
    public String getAnalyticsScreenName() {
        return "CategorySelection";
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        // Reads the entry from the adapter at the tapped position.
        CategorySummaryEntry category = (CategorySummaryEntry) adapterView.getItemAtPosition(i);

        if (isCheckable) {
            ((Checkable) view).setChecked(((Checkable) view).isChecked());
            // In CHOICE_MODE_MULTIPLE the ListView has already toggled the row before calling this
            // listener, so the map holds every position's checked state after the tap.
            SparseBooleanArray checked = listView.getCheckedItemPositions();
            if (callbacks != null) {
                callbacks.onCategorySelected(category, checked);
            }
        } else {
            if (callbacks != null) {
                // Non-checkable mode passes an empty map, so the host sees no checked positions.
                callbacks.onCategorySelected(category, new SparseBooleanArray());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lifecycleListener != null) {
            lifecycleListener.onPauseFragment(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lifecycleListener != null) {
            lifecycleListener.onResumeFragment(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);

        // Only make request if there are no loaded categories already available. It is made once
        // the fragment is registered, so that a quick answer is not lost.
        if (categories.size() == 0) {
            String catalogId = categoriesUrl;
            // The spinner replaces the list only when the adapter is empty as well.
            if (adapter.getCount() == 0) {
                progressBar.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                EmptyViewLayout.Helper.hide(emptyViewLayout);
            }
            CategoriesController categoriesController = BaseApplication.getAppInstance().getCategoriesController();
            GetCategoriesJob job = new GetCategoriesJob(catalogId);
            // The job runs in the background; its result or error comes back as one of the events
            // handled above.
            categoriesController.jobManager.addJobInBackground(job);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the register call in onStart, so events posted while stopped are not
        // delivered here.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new adapter is built with each view and refilled from categories, so entries loaded
        // earlier show again without a new request.
        adapter = new CategoryAdapter(getActivity(), isCheckable);
        adapter.items.addAll(categories);
        listView.setAdapter(adapter);
        // Multiple choice is set in both modes; in non-checkable mode onItemClick does not pass
        // the checked positions on.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    }
}

/*
 * Lists the user's saved searches in a vertical RecyclerView with dividers and swipe handling.
 * Each onResume hides the content and queues a GetSavedSearchJob. The fragment listens on the
 * default EventBus from onStart to onStop, and a GetSavedSearchSuccessEvent fills the adapter and
 * shows the content again. The new-search button swaps in AddSavedSearchFragment through the
 * hosting activity.
 */
package com.fentazo.auctions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.adapter.MultiModeRecyclerAdapter;
import com.fentazo.auctions.adapter.SavedSearchItemListener;
import com.fentazo.auctions.controller.SearchController;
import com.fentazo.auctions.event.GetSavedSearchSuccessEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.SavedSearchesActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.SwipeItemTouchCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import jobs.GetSavedSearchJob;

public class SavedSearchesFragment extends BaseFragment implements View.OnClickListener,
        SavedSearchItemListener {

    /**
     * Stays null when the attached context is not a SavedSearchesHost, which is why onClick checks
     * it.
     */
    public SavedSearchesHost  host;

    public MultiModeRecyclerAdapter adapter;

    public ViewGroup contentView;

    @Override
    public String getAnalyticsScreenName() {

        return "SavedSearchesFragment";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        Context context = getContext();

        View view = inflater.inflate(R.layout.fragment_saved_searches, container, false);

        RecyclerView list = view.findViewById(R.id.list);

        // The adapter starts empty, and its items are replaced only when the success event
        // arrives.
        adapter = new MultiModeRecyclerAdapter(Collections.emptyList());
        adapter.source = this;
        list.setAdapter(adapter);

        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        list.setLayoutManager(manager);

        DividerItemDecoration  decoration =
            new DividerItemDecoration(context, manager.getOrientation());

        {
            // A missing divider drawable fails here with an explicit exception while the view is
            // being built.
            Drawable decoratorDrawable = ContextCompat.getDrawable(context, R.drawable.divider_start_padding);
            if (decoratorDrawable == null) {
                throw new IllegalArgumentException("Drawable cannot be null.");
            }

            decoration.setDrawable(decoratorDrawable);
        }

        list.addItemDecoration(decoration);

        // The callback gets the fragment, and its colour and icon are set before ItemTouchHelper
        // attaches it to the list.
        SwipeItemTouchCallback itemTouchCallback =
                new SavedSearchSwipeCallback(SavedSearchesFragment.this);
        itemTouchCallback.setColor(
                ContextCompat.getColor(context, R.color.orange));
        itemTouchCallback.setIcon(
                ContextCompat.getDrawable(context, R.drawable.ic_swipe_delete));

        ItemTouchHelper  itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(list);

        // Kept in a field because onResume and the event handler both toggle it after onCreateView
        // returns.
        contentView = view.findViewById(R.id.viewContent);

        Button btnNewSearchEntry = view.findViewById(R.id.btnNewSearchEntry);
        btnNewSearchEntry.setOnClickListener(this);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registration is paired with onStop, which keeps the fragment registered once; greenrobot
        // EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The content stays hidden until a GetSavedSearchSuccessEvent is handled.
        contentView.setVisibility(View.GONE);

        BaseApplication appInstance = BaseApplication.getAppInstance();
        SearchController searchController = appInstance.getSearchController();
        // A fresh job is queued on every resume, so coming back from another screen, such as the
        // add-search one, reloads the list.
        searchController.jobManager.addJobInBackground(new GetSavedSearchJob());
    }

    @Override
    public void onAttach(Context context) {

        // The host is set before super.onAttach and only when the context implements the
        // interface; otherwise the field keeps its earlier value.
        if (context instanceof SavedSearchesHost) {
            host = (SavedSearchesHost) context;
        }

        super.onAttach(context);
    }

    @Override
    public void onClick(@NonNull View view) {

        if (view.getId() == R.id.btnNewSearchEntry) {

            if (host != null) {
                ((SavedSearchesActivity) host).onReplaceFragment(
                        new AddSavedSearchFragment(), true);
            }
        }
    }

    /**
     * EventBus calls methods with this name on the main thread, so the views and adapter can be
     * updated directly. It does so only while the fragment is registered, between onStart and
     * onStop.
     */
    public void onEventMainThread(GetSavedSearchSuccessEvent aEvent) {

        contentView.setVisibility(View.VISIBLE);

        Collection savedSearches = aEvent.response.getSavedSearchCollection();
        // Copying into a new list gives the adapter its own list rather than the response's
        // collection; notifyDataSetChanged then redraws every row.
        adapter.items = new ArrayList<>(savedSearches);
        adapter.notifyDataSetChanged();
    }
}

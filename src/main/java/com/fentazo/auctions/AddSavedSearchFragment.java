/*
 * Shows a form for creating or editing a saved search from a search term and a notification
 * choice, and either queues a background save job or opens the catalogue results for the term.
 * Widget changes flow through readInputs into the shared formState, whose validity enables both
 * buttons. Saving finishes asynchronously: the fragment listens on the default EventBus only
 * between onStart and onStop, popping itself off the host's back stack on success and re-enabling
 * the save button on error. The host is captured in onAttach and is cast to SavedSearchesActivity
 * where it is used.
 */
package com.fentazo.auctions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.fentazo.auctions.controller.SearchController;
import com.fentazo.auctions.event.SaveSearchErrorEvent;
import com.fentazo.auctions.event.SaveSearchSuccessEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.SavedSearchEntry;
import com.fentazo.auctions.ui.CatalogResultsActivity;
import com.fentazo.auctions.ui.SavedSearchesActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.SimpleTextWatcher;

import de.greenrobot.event.EventBus;

import java.util.Date;

import jobs.SearchJob;

public class AddSavedSearchFragment extends BaseFragment
        implements View.OnClickListener, SimpleTextWatcher.Listener, AdapterView.OnItemSelectedListener {

    public EditText searchTermInput;

    public Button saveSearchButton;

    public Button showResultsButton;

    public Spinner notifySpinner;
    public boolean isEditMode = false;
    /**
     * Id of the entry being edited, read from the arguments; stays null when adding a new search.
     */
    public String searchId;
    /**
     * Notification period sent with the saved entry: "P7D" when the weekly item is chosen, null
     * for never.
     */
    public String period;
    /**
     * Set only when the attaching context implements BackPressListener, otherwise null.
     */
    public BackPressListener host;

    public final SearchFormState formState = new SearchFormState(0);

    /**
     * Copies the current term and the edited id into formState, so validity checks and the built
     * entry see the latest input; needs searchTermInput bound by onCreateView first.
     */
    public final void readInputs() {
        formState.searchTerm = searchTermInput.getText().toString();
        formState.id = searchId;
    }

    @Override
    public final void onAttach(Context context) {
        if (context instanceof BackPressListener)
            host = (BackPressListener) context;
        super.onAttach(context);

    }

    @Override
    public final void onClick(View v) {
        hideKeyboard();
        readInputs();
        switch (v.getId()) {
            case R.id.btnSaveSearch:
                if (formState.isValid()) {
                    // Stays disabled until a success event removes the fragment or an error event
                    // re-enables it, which blocks duplicate submissions while the job runs.
                    saveSearchButton.setEnabled(false);
                    // Both branches build the same entry, named with the current time in
                    // milliseconds; they differ only in the second SearchJob argument, 0 when
                    // editing and 1 when adding.
                    if(isEditMode) {
                        SavedSearchEntry entry = new SavedSearchEntry(null, formState.searchTerm);
                        entry.setId(formState.id);
                        entry.setName(String.valueOf(new Date().getTime()));
                        entry.setPeriod(period);
                        SearchController searchController = BaseApplication.getAppInstance().getSearchController();
                        SearchJob job = new SearchJob(entry, 0);
                        // The job runs off the main thread, and its outcome comes back through the
                        // EventBus handlers below.
                        searchController.jobManager.addJobInBackground(job);
                    }
                    else{
                        SavedSearchEntry entry = new SavedSearchEntry(null, formState.searchTerm);
                        entry.setId(formState.id);
                        entry.setName(String.valueOf(new Date().getTime()));
                        entry.setPeriod(period);
                        SearchController searchController = BaseApplication.getAppInstance().getSearchController();
                        SearchJob job = new SearchJob(entry, 1);
                        searchController.jobManager.addJobInBackground(job);
                    }

                }
                break;

            case R.id.btnShowResults:

                // Needs a host; the cast below assumes the host is a SavedSearchesActivity.
                if (formState.isValid() && host!= null) {
                    SavedSearchEntry entry = new SavedSearchEntry(null,formState.searchTerm);
                    entry.setId(formState.id);
                    SavedSearchesActivity activity = (SavedSearchesActivity) host;
                    Intent intent = new Intent(activity, CatalogResultsActivity.class);
                    intent.putExtra(CatalogResultsActivity.savedSearchEntryKey, entry);
                    intent.putExtra(CatalogResultsActivity.searchQueryKey, entry.getSearchTerm());
                    // The entry goes out as a plain query, without name or period, and is flagged
                    // as not a saved search.
                    intent.putExtra(CatalogResultsActivity.isSavedSearchKey, false);
                    intent.putExtra(CatalogResultsActivity.searchInKey, 0);
                    // Launched through the activity's result launcher, so any result is delivered
                    // to the activity rather than to this fragment.
                    activity.resultsLauncher.launch(intent);
                }
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_add_saved_search, container, false);

        //set up inputs, and corresponding listeners
        searchTermInput = (EditText)root.findViewById(R.id.txtSearchTerm);
        searchTermInput.addTextChangedListener(new SimpleTextWatcher(this));

        saveSearchButton = (Button)root.findViewById(R.id.btnSaveSearch);
        saveSearchButton.setOnClickListener(this);

        showResultsButton = (Button)root.findViewById(R.id.btnShowResults);
        showResultsButton.setOnClickListener(this);

        notifySpinner = (Spinner)root.findViewById(R.id.spinner_notify_me);

        EditText t = (EditText)root.findViewById(R.id.txtSearchName);
        // The name field in the layout is hidden because the name is generated on save.
        t.setVisibility(View.GONE);

        notifySpinner.setOnItemSelectedListener(this);
        // Item order matters: position 0 is weekly and position 1 is never, matching
        // onItemSelected and the edit-mode selection below.
        String[] time = new String[] {getContext().getString(R.string.weekly), getContext().getString(R.string.never) };
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, time);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        notifySpinner.setAdapter(adapter);
        if(getArguments()!= null) {
            // A missing flag reads as false, so a bundle without it opens in add mode.
            isEditMode = getArguments().getBoolean("is_edit_mode");
            SavedSearchEntry entry = (SavedSearchEntry) getArguments().getParcelable("edit_search");
            if (entry != null) {
                searchId = entry.getId();
                searchTermInput.setText(entry.getSearchTerm());
                // Any non-null stored period selects weekly; the resulting selection callback then
                // sets period.
                if (entry.getPeriod() != null)
                    notifySpinner.setSelection(0);
                else
                    notifySpinner.setSelection(1);
            }
        }

        // Syncs formState with the prefilled text so the buttons start enabled only for a valid
        // term.
        readInputs();

        showResultsButton.setEnabled(formState.isValid());
        saveSearchButton.setEnabled(formState.isValid());

        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Save results posted while the fragment is stopped are not delivered here, since it is
        // registered only until onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    //region OnTextChanged Logic
    @Override
    public final void onWatchedTextChanged() {
        readInputs();
        showResultsButton.setEnabled(formState.isValid());
        saveSearchButton.setEnabled(formState.isValid());
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Any position other than 1 counts as weekly.
        if(position != 1)
        period = "P7D";
        else
            period = null;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // With nothing selected the period defaults to weekly.
        period = "P7D";
    }
    //endregion

    public void onEventMainThread(SaveSearchSuccessEvent event) {

        if (null != host) {
            SavedSearchesActivity activity = (SavedSearchesActivity) host;
            // Closes the form by popping the activity's back stack; with no host the fragment
            // stays shown.
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    public void onEventMainThread(SaveSearchErrorEvent event) {
        // Re-enables saving only if the current input is still valid, so the user can retry.
        saveSearchButton.setEnabled(formState.isValid());
    }
    
    @Override
    public final String getAnalyticsScreenName() {
        return "AddSavedSearchFragment";
    }
}

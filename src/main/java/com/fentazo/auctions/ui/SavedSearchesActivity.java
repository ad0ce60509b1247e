package com.fentazo.auctions.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.fentazo.auctions.BackPressListener;
import com.fentazo.auctions.SavedSearchesFragment;
import com.fentazo.auctions.SavedSearchesHost;
import com.fentazo.auctions.numisbalt.R;

/**
 * Hosts the saved searches list and the form that adds or edits one; the form replaces the list
 * on the back stack and opens the search results through resultsLauncher.
 */
public class SavedSearchesActivity extends ToolbarActivity implements SavedSearchesHost, BackPressListener {

    /** The results screen returns nothing this screen uses. */
    public final ActivityResultLauncher<Intent> resultsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });

    @Override
    public int getContentView() {
        return R.layout.activity_base;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // A recreated screen restores its own back stack, so the list is added only on the first
        // creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment, new SavedSearchesFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through the back dispatcher, so the form is popped off the back stack like a
            // back press. The screen finishes only from the list.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

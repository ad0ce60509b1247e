/*
 * Holds one saved-search row and, on tap, opens that search for editing. onClick reaches the
 * hosting activity through the listener. It builds an AddSavedSearchFragment whose arguments carry
 * the search and an edit flag, then swaps that fragment in with onReplaceFragment. The binding
 * code must set savedSearch and listener before a tap; while listener is null, a tap does nothing.
 */
package com.fentazo.auctions.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.AddSavedSearchFragment;
import com.fentazo.auctions.SavedSearchesFragment;
import com.fentazo.auctions.SavedSearchesHost;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.SavedSearchEntry;
import com.fentazo.auctions.ui.SavedSearchesActivity;
import com.fentazo.auctions.util.BaseActivity;

public final class SavedSearchViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    public final TextView nameView;
    public final TextView parametersView;
    public SavedSearchEntry savedSearch;
    public SavedSearchItemListener listener;

    public SavedSearchViewHolder(View itemView) {
        super(itemView);
        // The whole row is the click target, and this holder handles the click.
        this.itemView.setOnClickListener(this);
        nameView = itemView.findViewById(R.id.lblSavedSearchEntryName);
        parametersView = itemView.findViewById(
                R.id.lblSavedSearchEntrySearchParameters);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // listener must be a SavedSearchesFragment and its host a SavedSearchesActivity. Any
            // other types make these casts throw ClassCastException.
            SavedSearchesHost host = ((SavedSearchesFragment) listener).host;
            if (host != null) {
                // Open the selected saved search for editing
                BaseActivity activity = (SavedSearchesActivity) host;
                Fragment fragment = new AddSavedSearchFragment();
                // The new fragment receives the search under "edit_search" and true under
                // "is_edit_mode". A null savedSearch is passed along unchanged.
                Bundle bundle = new Bundle();
                bundle.putParcelable("edit_search", savedSearch);
                bundle.putBoolean("is_edit_mode", true);
                fragment.setArguments(bundle);
                activity.onReplaceFragment(fragment, true);
            }
        }
    }
}

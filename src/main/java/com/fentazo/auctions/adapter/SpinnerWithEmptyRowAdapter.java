/*
 * Wraps an adapter so a spinner shows a hint row labelled emptyLabel at position 0, with the
 * wrapped items moved down by one. Positions 0 and -1 (no selection) build a fresh grey hint view.
 * Every other position asks the wrapped adapter for position - 1 and sets black text. The count
 * adds one for the hint, while observers, view type count, stable ids and emptiness all go to the
 * wrapped adapter.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.DefaultBuildRules;

public final class SpinnerWithEmptyRowAdapter implements SpinnerAdapter {

    public final SpinnerAdapter wrapped;
    public final String emptyLabel;

    public SpinnerWithEmptyRowAdapter(ArrayAdapter wrapped, String emptyLabel) {
        this.wrapped = wrapped;
        this.emptyLabel = emptyLabel;
    }

    // getDropDownView is the view that gets displayed to the user for selection
    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The hint view is inflated anew every time and never taken from convertView. Its layout
        // depends on the custom-spinner build rule.
        if (position == 0 || position == -1) {
            TextView view;
            int layoutSpinner = DefaultBuildRules.getInstance().shouldUseCustomItemForSpinner() ? R.layout.spinner_custom_item : android.R.layout.simple_spinner_dropdown_item;
            LayoutInflater inflate = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = (TextView) inflate.inflate(layoutSpinner, parent, false);
            view.setText(emptyLabel);
            view.setTextColor(parent.getResources().getColor(R.color.grey_cc));
            view.setBackgroundColor(parent.getResources().getColor(R.color.background_base_color));
            return view;
        } else {
            // here position - 1, because the dummy/hint/"choose an item" field is at position 0 and we don't want that to be
            // shown in the drop down
            TextView view = (TextView) wrapped.getDropDownView(position - 1, convertView, parent);
            view.setTextColor(parent.getResources().getColor(R.color.black));
            view.setBackgroundColor(parent.getResources().getColor(R.color.background_base_color));
            return view;
        }
    }

    @Override
    public final int getCount() {
        // here + 1, because the dummy/hint/"choose an item" field is at position 0
        return wrapped.getCount() + 1;
    }

    @Override
    public final Object getItem(int position) {
        // here position - 1, because the dummy/hint/"choose an item" field is at position 0
        if (position == 0 || position == -1) {
            // Returns null for the hint row so callers can tell that nothing real has been chosen.
            return null;
        } else {
            return wrapped.getItem(position - 1);
        }
    }

    @Override
    public final long getItemId(int position) {
        if (position == 0 || position == -1) {
            // The hint row reports id -1.
            return -1;
        } else {
            return wrapped.getItemId(position);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0 || position == -1) {
            // -1 is AdapterView.ITEM_VIEW_TYPE_IGNORE, so the hint view is never recycled into an
            // item row.
            return -1;
        } else {
            return wrapped.getItemViewType(position);
        }
    }

    // getView is the view that gets displayed to the user AFTER selection
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0 || position == -1) {
            TextView view;
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = (TextView) inflater.inflate(R.layout.view_empty_row_spinner, parent, false);
            view.setText(emptyLabel);
            // The left padding is set to zero in both branches so the hint and the selected item
            // line up at the left edge.
            view.setPadding(0, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
            view.setTextColor(parent.getResources().getColor(R.color.grey_cc));
            view.setBackgroundColor(parent.getResources().getColor(R.color.background_base_color));
            return view;
        } else {
            TextView view = (TextView) wrapped.getView(position - 1, convertView, parent);
            view.setPadding(0, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
            view.setTextColor(parent.getResources().getColor(R.color.black));
            return view;
        }
    }

    @Override
    public final int getViewTypeCount() {
        return wrapped.getViewTypeCount();
    }

    @Override
    public final boolean hasStableIds() {
        return wrapped.hasStableIds();
    }

    @Override
    public final boolean isEmpty() {
        // Checks only the wrapped adapter, so a spinner holding just the hint reports empty even
        // though getCount returns 1.
        return wrapped.isEmpty();
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {
        // Observers attach to the wrapped adapter, so its change notifications reach the spinner
        // directly.
        wrapped.registerDataSetObserver(observer);
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer) {
        wrapped.unregisterDataSetObserver(observer);
    }
}

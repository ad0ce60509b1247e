/*
 * Lists category summary entries as single-line rows for a ListView, in one of two looks fixed at
 * construction: checkable rows for filtering or plain text rows for browsing. Callers fill the
 * list from outside through the public items field. getView passes every row request to bindView,
 * which reuses or inflates a row and puts the entry's name in it.
 */
package com.fentazo.auctions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.CategorySummaryEntry;

import java.util.ArrayList;

public final class CategoryAdapter extends BaseAdapter {

    public final Context context;
    public final LayoutInflater inflater;
    public final ArrayList items;
    /**
     * Set once in the constructor. It picks both the row layout and the cast used when setting
     * text, so a recycled row always matches the current mode.
     */
    public final boolean filterMode;


    public CategoryAdapter(FragmentActivity context, boolean filterMode) {

        this.context = context;
        inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.filterMode = filterMode;
        items = new ArrayList();
    }

    public View bindView(int position, View convertView, ViewGroup parent) {
        View view;

        // Only new rows are inflated and sized here. A recycled convertView already has its layout
        // and the fixed row_height from its first use.
        if (convertView == null) {

            if (filterMode) {
                view = (CheckedTextView) inflater.inflate(R.layout.row_filter_category_item, null);
                view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.row_height)));
            } else {
                view = (TextView) inflater.inflate(R.layout.row_browse_category_item, null);
                view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.row_height)));
            }

        } else {

            view = convertView;
        }

        // The list is raw, so the entry is cast here; an element of any other type would throw
        // ClassCastException.
        CategorySummaryEntry category = (CategorySummaryEntry) getItem(position);

        if (filterMode) {
            ((CheckedTextView) view).setText(category.getName());
        } else {
            ((TextView) view).setText(category.getName());
        }

        return view;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return (CategorySummaryEntry) items.get(i);

    }

    @Override
    public long getItemId(int id) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup v) {
        return bindView(i, view, v);
    }
}

package com.fentazo.auctions.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

/**
 * Puts a hint row before the items of a spinner's adapter. The hint is at position 0, has no item
 * (so a spinner on it has no selected item) and cannot be picked from the drop-down; the items
 * follow from position 1.
 */
public final class HintSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    private static final Object HINT_TAG = new Object();

    private final ArrayAdapter<String> adapter;
    private final String hint;

    public HintSpinnerAdapter(ArrayAdapter<String> adapter, String hint) {
        this.adapter = adapter;
        this.hint = hint;
    }

    @Override
    public int getCount() {
        // The count is one more than the items, for the hint, so an empty adapter still gives one
        // row.
        return adapter.getCount() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Item n of the wrapped adapter sits at position n + 1, so position 3 gives item 2.
        return position == 0 ? null : adapter.getItem(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return position != 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            // The hint takes a fresh view of the first item so that its style matches the items.
            // With no items, a plain TextView stands in.
            return hintView(adapter.getCount() > 0
                    ? adapter.getView(0, null, parent) : new TextView(parent.getContext()));
        }
        return adapter.getView(position - 1, recycled(convertView), parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            return hintView(adapter.getCount() > 0
                    ? adapter.getDropDownView(0, null, parent) : new TextView(parent.getContext()));
        }
        return adapter.getDropDownView(position - 1, recycled(convertView), parent);
    }

    /** Hint rows are styled apart, so they are never handed to the items' adapter to reuse. */
    private static View recycled(View convertView) {
        return convertView != null && convertView.getTag() == HINT_TAG ? null : convertView;
    }

    private View hintView(View view) {
        // The tag is set even when the view is not a TextView, so recycled never hands a hint view
        // to the items' adapter.
        view.setTag(HINT_TAG);
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            text.setText(hint);
            // The hint is drawn in the view's hint colours to set it apart from real items.
            text.setTextColor(text.getHintTextColors());
        }
        return view;
    }
}

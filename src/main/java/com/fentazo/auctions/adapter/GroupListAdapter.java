/*
 * Supplies an AdapterView with group rows. Position 0 is a fixed "no group" row, position 1 is a
 * fixed "new group" row, and each later position shows the group at index position minus 2.
 * getCount, getItem and getView all rely on that offset of 2, so changing the number of fixed rows
 * means changing all three together. Rows are recycled through a GroupRowViewHolder kept as the
 * row view's tag.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.GroupEntry;
import com.fentazo.auctions.util.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link BaseAdapter} listing groups, preceded by a "no group" row
 * and a "new group" row.
 */
public final class GroupListAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Must hold GroupEntry objects, since getView casts each element to that type.
     */
    public List groups;

    /**
     * The empty list made first is replaced at once by the caller's list, which is kept by
     * reference, so later changes to it show up here.
     */
    public GroupListAdapter(final FragmentActivity context, final ArrayList groups) {
        this.groups = new ArrayList();
        this.context = (Context) context;
        this.groups = groups;
    }

    /**
     * Two fixed rows plus one per group, so an empty group list still gives a count of 2.
     */
    public int getCount() {
        return this.groups.size() + 2;
    }

    /**
     * Shifts by 2 past the two fixed rows to match the row getView shows at that position; the
     * fixed rows have no group.
     */
    public Object getItem(final int position) {
        if (position < 2) {
            return null;
        }
        return this.groups.get(position - 2);
    }

    public long getItemId(final int position) {
        // The id is the position itself, so ids shift whenever groups are added or removed before
        // a row.
        return position;
    }

    public View getView(final int position, View view, final ViewGroup viewGroup) {
        final Context context = this.context;
        GroupRowViewHolder tag;
        // Reuses a recycled row only when it carries a holder tag; otherwise it inflates a fresh
        // row and caches its four text views in a new holder.
        if (view != null && view.getTag() != null) {
            tag = (GroupRowViewHolder) view.getTag();
        } else {
            view = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.view_grouplist_row, viewGroup, false);
            tag = new GroupRowViewHolder();
            tag.nameView = (TextView) view.findViewById(R.id.view_grouplist_groupname_textview);
            tag.lotCountView = (TextView) view.findViewById(R.id.view_grouplist_lotcount_textview);
            tag.quantityView = (TextView) view.findViewById(R.id.view_grouplist_quantity_textview);
            tag.totalPriceView = (TextView) view.findViewById(R.id.view_grouplist_total_price_textview);
            view.setTag(tag);
        }
        String s = "";
        if (position != 0 && position != 1) {
            // Skips the two fixed rows, so position 2 shows groups.get(0) and position 5 shows
            // groups.get(3).
            final GroupEntry groupEntry = (GroupEntry) this.groups.get(position - 2);
            tag.nameView.setText("GROUP " + groupEntry.getName());
            tag.lotCountView.setText("(" + groupEntry.getLotCount() + " lots)");
            tag.totalPriceView.setText(CurrencyUtils.getSimpleCurrencyString(groupEntry.getTotalPrice()));
            final TextView quantityView = tag.quantityView;
            final StringBuilder sb = new StringBuilder();
            sb.append("Quantity:");
            sb.append(groupEntry.getQuantity());
            quantityView.setText(sb.toString());
        } else {
            // Fixed rows also blank the count, quantity and price fields, so a recycled group row
            // shows no leftover values.
            if (position == 0) {
                s = context.getString(R.string.groups_adapter_nogroup);
            } else {
                s = context.getString(R.string.groups_adapter_newgroup);
            }
            tag.nameView.setText(s);
            tag.lotCountView.setText("");
            tag.totalPriceView.setText("");
            tag.quantityView.setText("");
        }
        return view;
    }
}

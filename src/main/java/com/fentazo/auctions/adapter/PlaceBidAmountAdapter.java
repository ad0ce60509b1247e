/*
 * Shows a list of bid amounts, one per row, each row a single text view. An amount is formatted as
 * a percentage or as a price in the auction's currency, depending on the auction's bidding mode.
 * getView reuses a recycled row's holder from the view tag. It then colors the row by comparing
 * its position with selectedPosition, using one of two color schemes chosen by a build-wide rule.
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
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.PercentageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for available bid amounts
 */

public final class PlaceBidAmountAdapter extends BaseAdapter {
    /**
     * Raw amount strings. getView casts each element to String, so an element of any other type
     * fails only when its row is drawn.
     */
    public final List items;
    /**
     * Index of the highlighted row. The default -1 matches no position, so nothing is highlighted.
     * getView reads this value on every call, so a new value appears only when the rows are
     * redrawn.
     */
    public int selectedPosition = -1;
    public final Context context;

    public final AuctionSummaryEntry auctionSummary;

    /**
     * The activity is the context used to inflate rows and read colors. The list reference is
     * stored as passed in.
     */
    public PlaceBidAmountAdapter(FragmentActivity activity, AuctionSummaryEntry auctionSummary,
            ArrayList items){
        this.context = activity;
        this.items = items;
        this.auctionSummary = auctionSummary;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to an item only while the list order
        // does not change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PlaceBidAmountHolder holder;
        // A new row is inflated once and its TextView is cached in the tag. A recycled row skips
        // both the inflate and the findViewById.
        if (convertView == null) {
            holder = new PlaceBidAmountHolder();
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_placebid_amount,
                    parent, false);
            holder.textView = convertView.findViewById(R.id.lblText);
            convertView.setTag(holder);
        } else {
            holder = (PlaceBidAmountHolder) convertView.getTag();
        }

        // Both the background and the text color are set in every branch, because a recycled row
        // may still carry the highlight from an earlier position.
        if (DefaultBuildRules.getInstance().isUsingCustomBidPickerBackground()) {
            if (position == selectedPosition) {
                holder.textView.setBackgroundColor(context.getResources().getColor(
                                R.color.background_very_light_pink_eight));
                holder.textView.setTextColor(context.getResources().getColor(
                                R.color.theme_color_placebid_price_text));
            } else {
                holder.textView.setBackgroundColor(context.getResources().getColor(
                                R.color.white));
                holder.textView.setTextColor(context.getResources().getColor(
                                R.color.grey_33));
            }
        } else {
                if (position == selectedPosition) {
                    holder.textView.setBackgroundColor(context.getResources().getColor(
                                R.color.grey_de));
                    holder.textView.setTextColor(context.getResources().getColor(
                                R.color.theme_color_placebid_price_text));
                } else {
                    holder.textView.setBackgroundColor(context.getResources().getColor(
                                R.color.grey_f6));
                    holder.textView.setTextColor(context.getResources().getColor(
                                R.color.grey_66));
                }
            }

        if (items.size() > 0) {
            // For percentage bidding, the raw string goes to PercentageUtils. Otherwise it is
            // wrapped in a CurrencyValue with the auction's currency code and formatted as a
            // price.
            String price = auctionSummary.isPercentageBidding()
                    ? PercentageUtils.getPercentageString((String)items.get(position), 1)
                    : CurrencyUtils.formatPriceString(new CurrencyValue((String) items.get(position), auctionSummary.getCurrencyCode()));
            holder.textView.setText(price);
        }

        return convertView;
    }
}

/*
 * Lists the buyer numbers from a BuyerNumbersEntry in a RecyclerView, one row_buyer_select row
 * each, and marks the row at selectedIndex by filling its circle. Each new row gets a
 * CreditCardEditListener as its click handler, built with the code 2, this adapter and the row's
 * holder. The numbers array is read once in the constructor, and its length is the row count.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.BuyerNumbersEntry;
import com.fentazo.auctions.CreditCardEditListener;

public final class BuyerNumbersAdapter extends RecyclerView.Adapter {

    public final int[] numbers;
    /**
     * Starts at 0, so the first number is marked until the index changes.
     */
    public int selectedIndex = 0;
    public final Context context;

    public BuyerNumbersAdapter(BuyerNumbersEntry entry, Context context) {
        this.numbers = entry.getNumbers();
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.row_buyer_select, parent, false);
        BuyerNumberViewHolder viewHolder = new BuyerNumberViewHolder(view);
        view.setOnClickListener(new CreditCardEditListener(2, this, viewHolder));

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BuyerNumberViewHolder buyerViewHolder = (BuyerNumberViewHolder) holder;
        buyerViewHolder.numberText.setText(String.valueOf(numbers[position]));
        // The fill is a color resource id: darker_red for the selected row and transparent for the
        // others, so rebinding clears an old mark.
        int color = position == selectedIndex ? R.color.darker_red : R.color.transparent;
        buyerViewHolder.circleView.setFillColor(color);
    }

    @Override
    public final int getItemCount() {
        return numbers.length;
    }
}

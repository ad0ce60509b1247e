/*
 * Holds one spending-range row. When its amount label is tapped, it returns the matching
 * SpendingRange to the host activity as the result and closes that activity.
 */
package com.fentazo.auctions.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.SpendingRange;
import com.fentazo.auctions.ui.SelectSpendingLimitRangeActivity;
import com.fentazo.auctions.ui.SpendingLimitCallbacks;

import java.util.ArrayList;

public final class SpendingRangeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MultiTypeRecyclerAdapter adapter;
    public final SpendingLimitCallbacks host;
    public final TextView amountLabel;

    public SpendingRangeViewHolder(final MultiTypeRecyclerAdapter adapter, final View view, final SpendingLimitCallbacks spendingLimitCallbacks) {
        super(view);
        this.adapter = adapter;
        this.host = spendingLimitCallbacks;
        this.amountLabel = (TextView) view.findViewById(R.id.lblSpendingLimitAmount);
        // Only the amount label is clickable, not the whole row.
        this.amountLabel.setOnClickListener((View.OnClickListener) this);
    }

    /**
     * Reads the range from the adapter's list at the current binding position and puts it in the
     * activity's own launch intent under "spending_limit_code". It then sets result code -1
     * (Activity.RESULT_OK) and finishes. The host must be a SelectSpendingLimitRangeActivity, or
     * the cast throws.
     */
    public void onClick(final View view) {
        if (view.getId() == R.id.lblSpendingLimitAmount) {
            final SelectSpendingLimitRangeActivity selectSpendingLimitRangeActivity = (SelectSpendingLimitRangeActivity) this.host;
            final Intent intent = selectSpendingLimitRangeActivity.getIntent();
            intent.putExtra("spending_limit_code", ((SpendingRange) ((ArrayList) this.adapter.items).get(this.getBindingAdapterPosition())));
            selectSpendingLimitRangeActivity.setResult(-1, intent);
            selectSpendingLimitRangeActivity.finish();
        }
    }
}

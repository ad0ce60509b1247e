/*
 * Builds the spending limit picker: onCreate copies the ranges of the passed auction into a list
 * for a MultiTypeRecyclerAdapter, with this activity as its SpendingLimitCallbacks host, and
 * formatSpendingRange is the shared way to turn one range into its label.
 */
package com.fentazo.auctions.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.adapter.MultiTypeRecyclerAdapter;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.SpendingRange;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.util.CurrencyUtils;

import java.util.ArrayList;

/**
 * Lists the spending limits of the auction passed as "auction_entry". A tap on one returns it to
 * the caller in the "spending_limit_code" extra (see SpendingRangeViewHolder).
 */
public class SelectSpendingLimitRangeActivity extends ToolbarActivity implements SpendingLimitCallbacks {

    /**
     * The limit as a price, or the unlimited label for a limit of 0; bold sets the label in bold.
     */
    public static CharSequence formatSpendingRange(SpendingRange range, Context context, boolean bold) {
        // A maximum of 0 means no limit; any other value, for example 500, becomes the string
        // "500" and is formatted as a price by CurrencyUtils.
        String text = range.getMaxSpendable() == 0
                ? context.getString(R.string.spending_limit_unlimited)
                : CurrencyUtils.getSimpleCurrencyString(String.valueOf(range.getMaxSpendable()));
        SpannableString label = new SpannableString(text);
        if (bold) {
            // The bold span covers the whole label, from 0 to its length.
            label.setSpan(new StyleSpan(Typeface.BOLD), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return label;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_select_spending_range;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.pick_range);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // A missing auction or a null range list leaves the list empty, so the adapter always gets
        // a list and shows no rows rather than failing.
        AuctionSummaryEntry auction = getIntent().getParcelableExtra("auction_entry");
        ArrayList<SpendingRange> ranges = new ArrayList<>();
        if (auction != null && auction.getSpendingRanges() != null) {
            ranges.addAll(auction.getSpendingRanges());
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new MultiTypeRecyclerAdapter(0, this, ranges));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes the picker without setting a result, so the caller gets RESULT_CANCELED
            // and no spending_limit_code.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

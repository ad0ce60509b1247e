/*
 * Shows a bidding information dialog for one auction. create stores the auction in the fragment
 * arguments; onCreateDialog inflates the content, fills it through updateView and wraps it in an
 * AlertDialog with a close button. The description contains the terms string, made clickable and
 * coloured, and a two-column metals grid appears only when the auction has spot prices.
 */
package com.fentazo.auctions.ui.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.TermsClickableSpan;
import com.fentazo.auctions.adapter.MultiModeRecyclerAdapter;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;

public final class BiddingInfoDialog extends DialogFragment
{
    private static final String KEY_AUCTION = "key_auction";

    /**
     * The auction travels in the arguments Bundle, not in fields, so it is still there when the
     * framework recreates the fragment.
     */
    public static BiddingInfoDialog create(AuctionSummaryEntry auction)
    {
        Bundle args = new Bundle();
        args.putParcelable(KEY_AUCTION, auction);

        BiddingInfoDialog dialog = new BiddingInfoDialog();
        dialog.setArguments(args);

        return dialog;
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Themed wrapper, so both the inflated content and the builder take the alert dialog
        // style.
        ContextThemeWrapper context = new ContextThemeWrapper(getActivity(), R.style.AppTheme_AlertDialog);
        View content = LayoutInflater.from(context).inflate(R.layout.view_bidding_info_dialog, null);
        updateView(content);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(content);
        // A null listener means the button only dismisses the dialog.
        builder.setNegativeButton(R.string.btnClose, null);
        return builder.create();
    }

    /**
     * indexOf finds the first occurrence of the terms string, and both spans cover [start, end) of
     * that match; if terms were missing, start would be -1 and setSpan would fail.
     */
    private SpannableString prepareDescriptionText(AuctionSummaryEntry auction)
    {
        String terms = getString(R.string.terms_and_conditions);
        String description = getString(R.string.bidding_info_description, terms, auction.getTitle());
        int start = description.indexOf(terms);
        int end = start + terms.length();
        SpannableString text = new SpannableString(description);
        TermsClickableSpan clickableSpan = new TermsClickableSpan(BiddingInfoDialog.this);
        text.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_light)), start, end, 0);
        return text;
    }

    /**
     * Needs the arguments written by create; a dialog built any other way has no auction to read.
     */
    private void updateView(View view)
    {
        Bundle args = getArguments();
        AuctionSummaryEntry auction = args.getParcelable(KEY_AUCTION);

        if (auction.hasSpotPrices())
        {
            view.findViewById(R.id.metalHeader).setVisibility(View.VISIBLE);
            RecyclerView rvMetals = view.findViewById(R.id.metalsList);
            rvMetals.setVisibility(View.VISIBLE);
            rvMetals.setLayoutManager(new GridLayoutManager(getContext(), 2));
            MultiModeRecyclerAdapter adapter = new MultiModeRecyclerAdapter(auction);
            rvMetals.setAdapter(adapter);
        }

        TextView description = (TextView)view.findViewById(R.id.infoDescription);
        // LinkMovementMethod lets the TextView pass taps on to the clickable terms span.
        description.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString content = prepareDescriptionText(auction);
        description.setText(content);
    }
}

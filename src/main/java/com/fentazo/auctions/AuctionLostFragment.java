/*
 * Builds the view shown after an auction is lost. It inflates a fixed layout and hides the action
 * label in the flash-auction container. It then puts a fixed title into the next-auction
 * container, shows that container's starting-time label and wires the return-home button.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.BaseFragment;

public class AuctionLostFragment extends BaseFragment {

    public static final int defaultCode = 0;

    @Nullable
    @Override
    public String getAnalyticsScreenName() {

        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_auction_lost, container, false);

        // findViewById returns null when an id is absent, so the layout must hold
        // containerFlashAuction with an lblAction inside it, or the next line throws.
        View containerNextFlashAuction = view.findViewById(R.id.containerFlashAuction);
        View lblAction = containerNextFlashAuction.findViewById(R.id.lblAction);
        lblAction.setVisibility(View.GONE);

        // This is a different container from the one above, and the title and time label below are
        // looked up inside it.
        View containerNextFlagAuction = view.findViewById(R.id.containerNextFlashAuction);

        TextView lblAuctionTitle = containerNextFlagAuction.findViewById(R.id.lblTitle);
        // The title is a literal rather than lot data, so every user sees the same text here.
        String auctionTitleString = "Schrader Cabernet Sauvignon 2008";
        lblAuctionTitle.setText(auctionTitleString);

        TextView lblAuctionTime = containerNextFlagAuction.findViewById(R.id.lblStartingTime);
        // Only the visibility changes; the label keeps whatever text the layout gives it.
        lblAuctionTime.setVisibility(View.VISIBLE);

        View btnReturnHome = view.findViewById(R.id.btnReturnHome);
        // The constant 1 selects the behaviour of androidx.preference.ScreenClickListener for this button.
        btnReturnHome.setOnClickListener(new androidx.preference.ScreenClickListener(
                1, this));

        return view;
    }
}

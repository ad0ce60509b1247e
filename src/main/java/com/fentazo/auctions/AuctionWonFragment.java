/*
 * Builds the view shown after an auction is won. It inflates a fixed layout, hides the action
 * label in the flash-auction container and routes the wire, cheque and credit views to one shared
 * click listener.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.BaseFragment;

public class AuctionWonFragment extends BaseFragment {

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

        View view = inflater.inflate(R.layout.fragment_auction_won, container, false);

        // Both lookups must succeed, since the layout has to contain containerFlashAuction with an
        // lblAction child, or this throws.
        View containerNextFlashAuction = view.findViewById(R.id.containerFlashAuction);
        View lblAction = containerNextFlashAuction.findViewById(R.id.lblAction);
        lblAction.setVisibility(View.GONE);

        // One instance serves all three payment views, so they share the same handling and differ
        // only in the view passed to onClick.
        androidx.preference.ScreenClickListener paymentMethodChooserListener
                = new androidx.preference.ScreenClickListener(2, this);

        View btnWireTransfer = view.findViewById(R.id.lblWire);
        btnWireTransfer.setOnClickListener(paymentMethodChooserListener);

        View btnCheque = view.findViewById(R.id.lblCheque);
        btnCheque.setOnClickListener(paymentMethodChooserListener);

        View btnCreditCard = view.findViewById(R.id.lblCredit);
        btnCreditCard.setOnClickListener(paymentMethodChooserListener);

        return view;
    }
}

/*
 * Bid entry screen for one auction lot: it shows the lot's summary and image, an amount field and
 * the chosen bidding group, and forwards the amount to the host's BackButtonListener. The
 * arguments carry a "parcelables" array whose first element is the lot summary and second the
 * group entry, both bound in bindViews during onCreateView. onResume may then overwrite the group
 * and amount from an existing bid on this lot found in the user's registrations, and onPause hands
 * the current amount back through selectGroup. Every amount leaves the fragment through
 * getFormattedBidAmount, which pads or cuts it to two decimals before validation.
 */
package com.fentazo.auctions;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.GroupEntry;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ImageLoaderWrapper;

public class PlaceBidInputFragment extends PlaceBidFragment implements View.OnClickListener {

    public TextView authorView;
    public TextView lotNumberView;
    public TextView titleView;
    public TextView estimateView;
    public ImageView lotImageView;
    public EditText bidEditText;
    public TextView chosenGroupView;

    @Override
    public void onClick(View view) {
        // Both buttons call listener without a null check, so they require the fragment to be
        // attached to a BackButtonListener.
        switch (view.getId()) {

            case R.id.view_placebid_chosengroup_button:
                this.listener.selectGroup(getFormattedBidAmount());
                this.listener.finishGroupSelection();
                break;

            case R.id.view_placebid_button:
                this.listener.placeBid(getFormattedBidAmount());
                break;
        }
    }

    @Override
    public void onGroupSelected(Parcelable parcelable) {
        this.groupEntry = (GroupEntry) parcelable;
        setGroupEntry(this.groupEntry);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_placebid, container, false);
        getActivity().setTitle(getString(R.string.fragment_placebid_placebid));

        bindViews(rootView);
        return rootView;
    }

    @Override
    public String getAnalyticsScreenName() {
        return null;
    }

    public void bindViews(View rootView) {
        /* bind lot summary */
        Button chosenGroupBtn = (Button) rootView.findViewById(
                R.id.view_placebid_chosengroup_button);
        chosenGroupBtn.setOnClickListener(this);

        Button placeBidBtn = (Button) rootView.findViewById(R.id.view_placebid_button);
        placeBidBtn.setOnClickListener(this);

        estimateView = (TextView) rootView.findViewById(R.id.vieW_auctioninfo_estimate_textview);
        titleView = (TextView) rootView.findViewById(R.id.view_auctioninfo_title_textview);
        authorView = (TextView) rootView.findViewById(R.id.view_auctioninfo_author_textview);
        lotNumberView = (TextView) rootView.findViewById(R.id.view_auctioninfo_lotnumber_textview);
        lotImageView = (ImageView) rootView.findViewById(R.id.view_auctioninfo_image);
        bidEditText = (EditText) rootView.findViewById(R.id.view_placebid_bid_edittext);
        chosenGroupView = (TextView) rootView.findViewById(R.id.view_placebid_chosengroup_textview);

        Bundle args = getArguments();
        // Element 0 must be an AuctionLotSummaryEntry and element 1 a GroupEntry, either possibly
        // null; the casts in bindLotSummary and setGroupEntry fail on any other type.
        Parcelable[] parcelables = args.getParcelableArray("parcelables");
        bindLotSummary(parcelables[0]);
        setGroupEntry(parcelables[1]);

        TextView groupView = (TextView) rootView.findViewById(R.id.view_placebid_group_textview);
        RelativeLayout groupSelectionLayout =
                (RelativeLayout) rootView.findViewById(R.id.view_placebid_groupselection_layout);

        int visibility = View.VISIBLE;
        // When group bidding is off, the group label and selection row use GONE, so they are
        // removed from the layout rather than just hidden.
        if (!DefaultBuildRules.getInstance().isGroupBiddingEnabled()) {
            visibility = View.GONE;
        }

        groupView.setVisibility(visibility);
        groupSelectionLayout.setVisibility(visibility);
    }

    public void setGroupEntry(Parcelable parcelable) {
        this.groupEntry = (GroupEntry) parcelable;
        // Only the stored entry changes in that case; the text is set once bindViews calls this
        // with the argument's entry.
        if (chosenGroupView == null) {
            // It means the bindViews() method has not been called.
            return;
        }

        // A null entry or a null name shows the no-group text; otherwise the group label and the
        // name are joined with one space.
        if (this.groupEntry == null || this.groupEntry.getName() == null) {
            chosenGroupView.setText(getString(R.string.fragment_placebid_nogroup));
        } else {
            String groupName = getString(R.string.fragment_placebid_group) + " " + this.groupEntry.getName();
            chosenGroupView.setText(groupName);
        }
    }

    public void bindLotSummary(Parcelable parcelable) {
        this.lotSummary = (AuctionLotSummaryEntry) parcelable;
        // A null summary leaves the lot views with their layout defaults and loads no image.
        if (lotSummary != null) {
            estimateView.setText(DefaultBuildRules.getInstance().getEstimateString(this.lotSummary.getEstimateLow(),
                    this.lotSummary.getEstimateHigh()));
            titleView.setText(this.lotSummary.getTitle());
            authorView.setText(this.lotSummary.getArtistName());
            lotNumberView.setText(this.lotSummary.getLotIdentity());

            ImageLoaderWrapper.getImageLoader()
                    .load(this.lotSummary.getThumbnailUrl())
                    .into(this.lotImageView);
        }
    }

    public String getFormattedBidAmount() {

        String bidAmount = bidEditText.getText().toString();
        // The text is split on literal dots: "12.345" gives [12, 345] and the decimals are cut to
        // "12.34"; "7.5" is padded to "7.50"; "7" becomes "7.00". "5." yields one element because
        // split drops trailing empty strings, giving "5.00"; parts after a second dot are ignored,
        // so "1.2.3" gives "1.20".
        String[] amounts = bidAmount.split("\\.");
        // Kept only when split returns no elements, as it does for text made of dots alone.
        String returnBidAmount = "0.00";
        if (amounts.length > 1) {
            String decimal = amounts[1];
            if (decimal.length() > 2) {
                amounts[1] = decimal.substring(0, 2);
            } else {
                int diff = 2 - decimal.length();
                if (diff > 0) {
                    for (int i = 0; i < diff; i++) {
                        decimal = decimal + "0";
                    }
                }
                amounts[1] = decimal;
            }
            returnBidAmount = amounts[0] + "." + amounts[1];

        } else if (amounts.length == 1) {
            returnBidAmount = amounts[0] + ".00";
        }

        // The two-decimal string is passed with 0.0 and 9.999999999999E10 as the allowed range,
        // and CurrencyUtils' result is what the listener receives.
        return CurrencyUtils.validateAndFormatPriceString(returnBidAmount,
                0.0,
                9.999999999999E10);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host is not a BackButtonListener, the stack trace is printed and listener
            // keeps its previous value.
            listener = (BackButtonListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The amount typed so far is handed to the host each time the fragment pauses.
        if (listener != null) {
            listener.selectGroup(getFormattedBidAmount());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        UserController userController = getUserController();
        // While registrations are not loaded, the group bound from the arguments stays; lotSummary
        // was set by bindLotSummary during onCreateView, which runs before onResume.
        if (userController.registrations != null) {
            RegistrationEntry registrationEntry =
                    userController.getRegistration(lotSummary.getAuction().getId());
            if (registrationEntry != null) {
                // Each bid on this lot overwrites the group and the amount, so the last matching
                // bid in the list wins; the group is rebuilt from the bid's group id alone.
                for (BidEntry bid : registrationEntry.getBids()) {
                    if (bid.getLotId().equals(lotSummary.getId())) {
                        groupEntry = new GroupEntry(bid.getGroupId(), "", 1);
                        if (bidEditText != null) {
                            bidEditText.setText("" + bid.getMaxBid(false));
                        }
                    }
                }
            }
        }

        // Runs even when no bid matched, so after resume the chosen-group text always reflects the
        // current groupEntry.
        onGroupSelected(groupEntry);
    }
}

/*
 * Shows one lot's description full screen in a dialog without a frame. newInstance puts the lot
 * and a position into the arguments, and onCreate reads the lot back and sets the style.
 * onCreateView then puts the description into the label, either as HTML with links or as plain
 * text, depending on a build rule.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Utils;

public class LotDescriptionDialogFragment extends DialogFragment implements View.OnClickListener {

    public static final String ARG_LOT_DETAIL =
            LotDescriptionDialogFragment.class.getSimpleName() + ".lotDetail";

    public AuctionLotSummaryEntry lot;

    public static LotDescriptionDialogFragment newInstance(
            int topPos,
            AuctionLotSummaryEntry lotDetail){

        LotDescriptionDialogFragment
                fragment = new LotDescriptionDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_LOT_DETAIL, lotDetail);
        // Stored under a fixed key, not one built from the class name like ARG_LOT_DETAIL.
        args.putInt("com.fentazo.auctions.topPos", topPos);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null){
            lot = arguments.getParcelable(ARG_LOT_DETAIL);
            arguments.getInt("com.fentazo.auctions.topPos", -1);

        }

        // setStyle must run before the dialog is built, which happens after onCreate, so it is set
        // here.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_description, container, false);

        TextView lblDescription = (TextView) v.findViewById(R.id
                .lblDescription);

        // With no lot in the arguments, the label keeps whatever text the layout gives it.
        if (lot != null) {

            String description = lot.getDescription();
            // The build rule decides whether the description is treated as HTML with clickable
            // links or shown as plain text.
            if(DefaultBuildRules.getInstance().hasHtmlLotDescriptions()) {
                Utils.setTextViewHTMLLinks(requireActivity(), lblDescription, description);
            }else {
                lblDescription.setText(description);
            }

        }



        return v;
    }


}

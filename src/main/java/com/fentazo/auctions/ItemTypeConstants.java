/*
 * Fills the item-review layout with fixed sample content for one flash-auction item: title,
 * estimate, a short description and a one-page image pager. The artist, provenance, size,
 * exhibited, literature and condition sections are hidden. Nothing is read from arguments or
 * services; the only interaction is a join button, shown when the layout has one, whose clicks go
 * to a listener bound to this fragment.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.BaseFragment;

public class ItemTypeConstants extends BaseFragment {
    public static final int defaultValue = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against container but not attached, because the fragment manager attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_item_review, container, false);

        Button joinButton = (Button) view.findViewById(R.id.btnAction);

        // The join button is optional: if the layout has no btnAction, the join action is simply
        // not offered.
        if (joinButton != null) {
            joinButton.setVisibility(View.VISIBLE);
            joinButton.setText("Join the Flash Auction");
            joinButton.setOnClickListener(new androidx.preference.ScreenClickListener(3, this));
        }

        ((TextView) view.findViewById(R.id.lblTitle)).setText("6 Bottles of Dominus 1983");

        ((ViewPager) view.findViewById(R.id.viewPager)).setAdapter(new WineImagePagerAdapter());

        ((TextView) view.findViewById(R.id.lblValue)).setText("$2000 - $3000");

        // Unlike the join button and read-more view, the description header and text are used
        // without null checks, so the layout must contain them.
        View descriptionHeaderView = view.findViewById(R.id.lblDescriptionHeader);
        TextView descriptionView = (TextView) view.findViewById(R.id.lblDescription);
        View readMoreView = view.findViewById(R.id.lblReadMore);

        descriptionHeaderView.setVisibility(View.VISIBLE);
        descriptionView.setText("6 Bottles of Dominus in excellent condition");
        descriptionView.setVisibility(View.VISIBLE);

        if (readMoreView != null) {
            readMoreView.setVisibility(View.VISIBLE);
        }

        ((TextView) view.findViewById(R.id.lblTitleArtist)).setVisibility(View.GONE);
        // The artist container and each of the section headers and texts hidden below are not
        // null-checked either, so every one of these ids must exist in the layout.
        view.findViewById(R.id.containerArtist).setVisibility(View.GONE);

        View provenanceHeaderView = view.findViewById(R.id.lblProvenanceHeader);
        TextView provenanceView = (TextView) view.findViewById(R.id.lblProvenance);

        provenanceHeaderView.setVisibility(View.GONE);
        provenanceView.setVisibility(View.GONE);

        View sizeHeaderView = view.findViewById(R.id.lblSizeHeader);
        TextView sizeView = (TextView) view.findViewById(R.id.lblSize);

        sizeHeaderView.setVisibility(View.GONE);
        sizeView.setVisibility(View.GONE);

        View exhibitedHeaderView = view.findViewById(R.id.lblExhibitedHeader);
        TextView exhibitedView = (TextView) view.findViewById(R.id.lblExhibited);

        exhibitedHeaderView.setVisibility(View.GONE);
        exhibitedView.setVisibility(View.GONE);

        View literatureHeaderView = view.findViewById(R.id.lblLiteratureHeader);
        TextView literatureView = (TextView) view.findViewById(R.id.lblLiterature);

        literatureHeaderView.setVisibility(View.GONE);
        literatureView.setVisibility(View.GONE);

        View conditionHeaderView = view.findViewById(R.id.lblConditionHeader);
        TextView conditionView = (TextView) view.findViewById(R.id.lblCondition);

        conditionHeaderView.setVisibility(View.GONE);
        conditionView.setVisibility(View.GONE);

        return view;
    }

    @Override
    public String getAnalyticsScreenName() {
        return "FlashAuctionItemReview";
    }
}

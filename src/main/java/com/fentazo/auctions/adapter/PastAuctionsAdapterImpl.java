/*
 * Builds list rows for past auctions, each with a thumbnail, title, lot count, auction-type text
 * and icon, a date badge and a short description. On first use getView inflates a data-bound row
 * with the branding color manager and keeps the looked-up views in a tag holder. On every call it
 * rebinds the row from the auction at that position. When an auction is bound, the optional parts
 * have their visibility set again, so a recycled row drops what its previous auction showed.
 * initialize must run before getView, because it supplies the context and inflater.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.RowPastAuctionItemBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.util.ServerDateFormat;
import com.fentazo.auctions.util.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class PastAuctionsAdapterImpl extends PastAuctionsAdapter {

    public Context context;
    public LayoutInflater inflater;

    /**
     * Reassigned for each newly inflated row, so it refers only to the most recently inflated
     * row's binding, not to the row at any given position.
     */
    public RowPastAuctionItemBinding rowBinding;

    @Override
    public void initialize(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        new ServerDateFormat();
    }

    /**
     * Fills one badge with the short weekday, day of month and short month of the start time plus
     * timeOffset, using the default locale and time zone, uppercased. An offset of 0 gives the
     * start date and the duration gives the end date. For example, a start late on a month's last
     * day plus one day shows day 1 and the next month's name.
     */
    public void bindDateBadge(AuctionSummaryEntry auctionSummaryEntry, View badgeView, long timeOffset) {
        TextView dayWeekText = (TextView) badgeView.findViewById(R.id.lblDateDayOfWeek);
        TextView dayMonthText = (TextView) badgeView.findViewById(R.id.lblDateDayOfMonth);
        TextView monthText = (TextView) badgeView.findViewById(R.id.lblMonth);

        Date startDate = auctionSummaryEntry.getStartTime();
        Calendar auctionStartingDate = Calendar.getInstance();
        auctionStartingDate.setTimeInMillis(startDate.getTime() + timeOffset);

        int dayMonth = auctionStartingDate.get(Calendar.DAY_OF_MONTH);
        String dayWeek = auctionStartingDate.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()).toUpperCase();
        String month = auctionStartingDate.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()).toUpperCase();

        dayWeekText.setText(dayWeek);
        monthText.setText(month);
        dayMonthText.setText(String.valueOf(dayMonth));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        PastAuctionViewHolder holder = null;

        // New rows are inflated through data binding and given the branding color manager;
        // recycled rows reuse the holder stored in their tag.
        if (view == null) {

            ColorManager colorManager = androidx.fragment.app.AppHelpers.brandingColorManager();
            rowBinding = DataBindingUtil.inflate(inflater,
                    R.layout.row_past_auction_item,
                    parent,
                    false,
                    null);
            rowBinding.setColorManager(colorManager);
            view = rowBinding.getRoot();

            holder = new PastAuctionViewHolder();
            holder.thumbnailView = (NetworkImageView) view.findViewById(R.id.imgThumbnail);
            // Each new thumbnail starts with the no-image background and the placeholder until a
            // URL or the fallback is bound.
            holder.thumbnailView.setBackgroundColor(context.getResources().getColor(R.color.no_image_background));
            holder.thumbnailView.setDefaultImageResId(R.drawable.ic_lot_placeholder);

            holder.titleView = (TextView) view.findViewById(R.id.lblTitle);
            holder.auctionTypeImage = (ImageView) view.findViewById(R.id.imgAuctionType);
            holder.auctionTypeView = (TextView) view.findViewById(R.id.lblAuctionType);
            holder.lotCountView = (TextView) view.findViewById(R.id.lblLotCount);
            holder.badgeView = (View) view.findViewById(R.id.auctionBadge);
            // The badge container is made visible once, at creation. Later binds only toggle its
            // inner parts, or hide the whole container by build rule.
            if (holder.badgeView != null) {
                holder.badgeView.setVisibility(View.VISIBLE);
            }
            holder.descriptionView = (TextView) view.findViewById(R.id.lblDescription);

            view.setTag(holder);
        }else{
            holder = (PastAuctionViewHolder)view.getTag();
        }

        AuctionSummaryEntry auctionSummaryEntry = (AuctionSummaryEntry)getItem(position);
        String thumbnailUrl = null;

        if (auctionSummaryEntry != null) {
            String auctionTitle = auctionSummaryEntry.getTitle();
            holder.titleView.setText(auctionTitle);
            thumbnailUrl = auctionSummaryEntry.getCoverThumbnailUrl();
        }

        if (thumbnailUrl != null) {
            // Clearing the background and drawable first stops a recycled row from showing the
            // previous auction's image while the new one loads.
            holder.thumbnailView.setBackgroundDrawable(null);
            holder.thumbnailView.setImageDrawable(null);

            // When cropping is disabled and a brand check passes, the branding background color
            // fills the space left around an uncropped image.
            if(DefaultBuildRules.getInstance().isCroppingForAuctionImageDisabled() && DefaultBuildRules.getInstance().isNucoBrand()) {
                int bgImgColor = BaseApplication.getAppInstance().getBrandingController().getColorManager()
                        .getAuctionImageBackgroundColor();
                holder.thumbnailView.setBackgroundColor(bgImgColor);
            }

            ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
            // CENTER_CROP is the default passed to Utils.getThumbnailScaleType together with the
            // cropping-disabled rule.
            holder.thumbnailView.setScaleType(
                    Utils.getThumbnailScaleType(DefaultBuildRules.getInstance().isCroppingForAuctionImageDisabled(), scaleType));

            holder.thumbnailView.setImageUrl(thumbnailUrl, ImageLoaderWrapper.getImageLoader());
        }else{
            // With no URL, the no-image background and the no-picture icon are centered inside the
            // view.
            holder.thumbnailView.setBackgroundColor(context.getResources().getColor(R.color.no_image_background));
            holder.thumbnailView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.thumbnailView.setImageUrl(null, ImageLoaderWrapper.getImageLoader());
            holder.thumbnailView.setImageResource(R.drawable.icon_no_pic);
        }


            if (auctionSummaryEntry != null) {
                int lotCount = auctionSummaryEntry.getLotCount();
                String lotCountText = context.getResources().getQuantityString(R.plurals.auction_lot_count, lotCount,
                    lotCount);
                lotCountText = BrandingController.transformToHybridText(lotCountText);

                holder.lotCountView.setText(lotCountText);

                // The lot count text is set even for zero, but the line is shown only when there
                // is at least one lot.
                if (lotCount > 0) {
                    holder.lotCountView.setVisibility(View.VISIBLE);
                }else{
                    holder.lotCountView.setVisibility(View.GONE);
                }
        }

        if (holder.auctionTypeView != null) {

            holder.auctionTypeView.setVisibility(View.VISIBLE);
            // Live
            if (auctionSummaryEntry != null && (auctionSummaryEntry.isLiveAuction() || auctionSummaryEntry.isTimedThenLiveAuction())) {
                holder.auctionTypeView.setText(context.getString(R.string.auction_type_live));
            } else if (auctionSummaryEntry != null && auctionSummaryEntry.isTimedAuction()) {// Timed
                holder.auctionTypeView.setText(context.getString(R.string.auction_type_timed));
            } else {
                holder.auctionTypeView.setVisibility(View.GONE);
            }
        }

        if (holder.auctionTypeImage != null) {
            holder.auctionTypeImage.setVisibility(View.VISIBLE);
            // Live
            if (auctionSummaryEntry != null && (auctionSummaryEntry.isLiveAuction() || auctionSummaryEntry.isTimedThenLiveAuction())) {
                holder.auctionTypeImage.setImageResource(R.drawable.ic_auction_live_small);
            } else if (auctionSummaryEntry != null && auctionSummaryEntry.isTimedAuction()) {// Timed
                holder.auctionTypeImage.setImageResource(R.drawable.ic_auction_timed_small);
            } else {
                // Shown again above when a recycled row binds a live or timed auction.
                holder.auctionTypeImage.setVisibility(View.GONE);
            }
        }

        if (holder.badgeView != null) {

            // Timed auctions show a start badge and an end badge joined by a divider, with the end
            // taken as start plus duration. Other auctions show only the start badge, with the end
            // and divider hidden so recycled rows drop them.
            if (auctionSummaryEntry != null && auctionSummaryEntry.isTimedAuction()) {

                View dateBadgeFromView = holder.badgeView.findViewById(R.id.badgeDateFrom);
                View dateBadgeToView = holder.badgeView.findViewById(R.id.badgeDateTo);
                View badgeDivider = holder.badgeView.findViewById(R.id.badgeDivider);

                dateBadgeFromView.setVisibility(View.VISIBLE);
                dateBadgeToView.setVisibility(View.VISIBLE);
                badgeDivider.setVisibility(View.VISIBLE);

                bindDateBadge(auctionSummaryEntry, dateBadgeFromView, 0);
                bindDateBadge(auctionSummaryEntry, dateBadgeToView, auctionSummaryEntry.getDurationInMillis());
            } else {
                View dateBadgeFromView = holder.badgeView.findViewById(R.id.badgeDateFrom);
                View dateBadgeToView = holder.badgeView.findViewById(R.id.badgeDateTo);
                View badgeDivider = holder.badgeView.findViewById(R.id.badgeDivider);

                dateBadgeFromView.setVisibility(View.VISIBLE);
                dateBadgeToView.setVisibility(View.GONE);
                badgeDivider.setVisibility(View.GONE);

                if (auctionSummaryEntry != null) {
                    bindDateBadge(auctionSummaryEntry, dateBadgeFromView, 0);
                }
            }

            // A build rule can hide the whole badge after its parts are bound.
            if (!DefaultBuildRules.getInstance().isAuctionListRowBadgeVisible()) {
                holder.badgeView.setVisibility(View.GONE);
            }
        }

        String shortDescription = null;

        if (auctionSummaryEntry != null) {
            shortDescription = auctionSummaryEntry.getTruncatedDescription();
        }

        if (holder.descriptionView != null) {
            // An empty or null description hides the view; others are rendered with links by
            // Utils.setTextViewHTMLLinks.
            if (TextUtils.isEmpty(shortDescription)) {
                holder.descriptionView.setVisibility(View.GONE);
            }else{
                holder.descriptionView.setVisibility(View.VISIBLE);
                Utils.setTextViewHTMLLinks(context, holder.descriptionView, shortDescription);
            }
        }

        return view;
    }

}

/*
 * Shows a list of the user's lot summaries under group headers. getHeaderId turns each lot's bid
 * into an index into groups. getHeaderView reads that index back to show the group's title, lot
 * count, quantity and details button. getView fills one lot row with its title, artist, thumbnail,
 * estimate or sold price, lot number, watch star, overlay, status text and a live countdown. The
 * rows share two pieces of state: statusHelper, which is replaced each time a fresh row is
 * inflated, and overlayMode, which is taken from the constructor's kind.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.LayoutBidLotListItemBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.svc.node.GroupEntry;
import com.fentazo.auctions.CreditCardEditListener;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.ui.widget.OverlayView;
import com.fentazo.auctions.ui.widget.OverlayViewHelper;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.util.LotStatusViewHelper;
import com.fentazo.auctions.util.Utils;

import java.util.List;

public final class GroupedBidLotsAdapter extends BidLotsAdapter {

    /**
     * Order matters here. A group's position in this list is both the header id that getHeaderId
     * returns and the index that getHeaderView passes to groups.get.
     */
    public final List<GroupEntry> groups;
    public final LayoutInflater inflater;
    public final BidLotsListener listener;
    public final Context context;
    public final Drawable watchedIcon;
    public final Drawable unwatchedIcon;
    /**
     * Assigned only in getView's inflation branch, from the auction of the lot being bound at that
     * moment. Every row after that, recycled or not, is described through this one helper.
     */
    public LotStatusViewHelper statusHelper;

    /**
     * Holds -1 until the constructor copies kind into it. getView turns it into the visibility
     * code it passes to the overlay helper.
     */
    public int overlayMode = -1;

    public GroupedBidLotsAdapter(int kind, Context context, List<AuctionLotSummaryEntry> entries, List<GroupEntry> groups, BidLotsListener listener) {
        super(context, entries, 0, 0);
        this.listener = listener;
        this.context = context;
        this.groups = groups;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Tinted once with the brand's watch-star color in MULTIPLY mode. This single drawable
        // instance is then set on every watched row.
        watchedIcon = context.getResources().getDrawable(R.drawable.ic_watched_white);
        watchedIcon.setColorFilter(brandingController.getColorManager().getWatchStarColor(), PorterDuff.Mode.MULTIPLY);

        // Left untinted, unlike the watched icon.
        unwatchedIcon = context.getResources().getDrawable(R.drawable.ic_star_watch);

        overlayMode = kind;
    }

    @Override
    public long getHeaderId(final int position) {
        // A lot whose bid entry is null falls under the last group in the list. With three groups
        // held, for example, that is header 2.
        BidEntry bidEntry = getItem(position).getBidEntry();
        if (bidEntry == null) {
            // With an empty groups list this returns -1, which getHeaderView treats as no group.
            return groups.size() - 1;
        }

        if (TextUtils.isEmpty(bidEntry.getGroupId())) {
            // ungrouped bids go under the first header
            return 0;
        }

        // Groups are matched by name against the bid's group id, and nameless groups are skipped.
        // An ungrouped bid therefore lands only at index 0, through the check above. If names
        // repeat, the first match wins: with groups "", "A", "B", a bid in group "B" gets header
        // 2.
        int groupPosition = 0;
        for (GroupEntry group : groups) {
            if (!TextUtils.isEmpty(group.getName()) && bidEntry.getGroupId().equals(group.getName())) {
                return groupPosition;
            }
            groupPosition += 1;
        }

        // No group matches here, so -1 is returned, and getHeaderView shows no group details
        // for that lot.
        return -1;
    }

    /**
     * Reuses convertView and the holder already in its tag when given. Otherwise it inflates the
     * group info layout and stores a new holder in the tag, so the read below works on both paths.
     */
    @Override
    public View getHeaderView(final int position, final View convertView, final ViewGroup parent) {
        final View view;
        GroupInfoViewHolder viewHolder;
        Context context = this.context;
        if (convertView != null) {
            view = convertView;
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.layotut_group_info, parent, false);
            viewHolder = new GroupInfoViewHolder(view);
            view.setTag(viewHolder);
        }

        viewHolder = (GroupInfoViewHolder) view.getTag();
        final int groupPosition = (int) getHeaderId(position);
        // Catches the -1 that getHeaderId returns for an unmatched bid, as well as an empty groups
        // list, so groups.get is only reached with an index inside the list.
        if (groupPosition < 0 || groupPosition >= groups.size()) {
            viewHolder.infoLayout.setVisibility(View.GONE);
            return view;
        }
        final GroupEntry group = groups.get(groupPosition);
        final String title;
        // With group bidding off, only the info block's visibility is changed. The title, quantity
        // and details listener of a recycled header are left as they were.
        if (!DefaultBuildRules.getInstance().isGroupBiddingEnabled()) {
            viewHolder.infoLayout.setVisibility(View.GONE);
        } else {
            viewHolder.infoLayout.setVisibility(View.VISIBLE);
            // A nameless group gets the single-bids title and hides both the quantity text and the
            // details button. A named group shows its name with the lot count.
            if (TextUtils.isEmpty(group.getName())) {
                title = context.getString(R.string.user_bids_single, group.getLotCount());
            } else {
                title = context.getString(R.string.user_bids_group_name_and_lots, group.getName(), group.getLotCount());
            }

            boolean isNamelessGroup = TextUtils.isEmpty(group.getName());

            viewHolder.detailsButton.setVisibility(isNamelessGroup ? View.GONE : View.VISIBLE);

            TextView tv = viewHolder.quantityView;
            tv.setVisibility(isNamelessGroup ? View.GONE : View.VISIBLE);

            viewHolder.titleView.setText(title);

            if (!isNamelessGroup) {
                // When the quantity string is empty, the number 1 is passed as the format argument
                // in its place.
                String qty = context.getString(R.string.user_bids_group_quantity, TextUtils.isEmpty(group.getQuantity()) ? 1 : group.getQuantity());
                tv.setText(qty);
                // The listener is built from 1, this adapter and the group. It is attached only
                // for named groups, so a recycled header that turns nameless keeps its previous
                // listener on a button that is now hidden.
                View.OnClickListener detailsOnClick = new CreditCardEditListener(1, this, group);
                viewHolder.detailsButton.setOnClickListener(detailsOnClick);
            }
        }

        return view;
    }

    /**
     * Inflates a row through data binding, with the brand's color manager bound in. Then it
     * rebinds every view from the lot at position, so a recycled row shows nothing of its previous
     * lot.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        final Context context = this.context;
        LotItemHolder holder;
        final Drawable watchedIcon = this.watchedIcon;
        // A row without a holder tag counts as not set up, so it is replaced by a fresh inflation
        // instead of being reused.
        if (rowView == null || rowView.getTag() == null) {
            final ColorManager colorManager = brandingController.getColorManager();
            final LayoutBidLotListItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_bid_lot_list_item, parent, false, null);
            binding.setColorManager(colorManager);
            rowView = binding.getRoot();
            holder = new LotItemHolder();
            holder.thumbnailView = (NetworkImageView) rowView.findViewById(R.id.imgThumbnail);
            // The thumbnail view may be absent from the layout, so this step and every later use
            // of it check it for null first.
            if (holder.thumbnailView != null) {
                holder.thumbnailView.setBackgroundColor(context.getResources().getColor(R.color.no_image_background));
            }
            holder.titleView = (TextView) rowView.findViewById(R.id.lblTitle);
            holder.artistView = (TextView) rowView.findViewById(R.id.lblArtist);
            holder.descriptionView = (TextView) rowView.findViewById(R.id.lblDescription);
            holder.estimateView = (TextView) rowView.findViewById(R.id.lblEstimate);
            holder.lotNumberView = (TextView) rowView.findViewById(R.id.lblLotNumber);
            holder.watchIndicatorView = (ImageView) rowView.findViewById(R.id.imgWatchIndicator);
            // Starts as the watched star. The watch step further down sets the right icon for each
            // lot.
            holder.watchIndicatorView.setImageDrawable(watchedIcon);
            holder.overlayView = (OverlayView) rowView.findViewById(R.id.overlayThumbnail);

            holder.bidView = (TextView) rowView.findViewById(R.id.lblBid);
            holder.timeLeftView = (TextView) rowView.findViewById(R.id.lblTimeLeft);

            rowView.setTag(holder);
            statusHelper = LotStatusViewHelper.instantiate(getItem(position).getAuction());
        }

        final AuctionLotSummaryEntry lot = getItem(position);
        holder = (LotItemHolder) rowView.getTag();
        final String title = lot.getTitle();
        final String productionDate = lot.getProductionDateString();

        SpannableStringBuilder text = new SpannableStringBuilder();

        // A null title leaves the text empty. When a production date exists, the title and date
        // are joined through the lot_title_extended format. Otherwise the bare title is shown.
        if (title != null) {
            if (!TextUtils.isEmpty(productionDate)) {
                String titleAndProductionDate = context.getResources().getString(R.string.lot_title_extended, title, productionDate);
                text.append(titleAndProductionDate);
            } else {
                text.append(title);
            }
        }
        holder.titleView.setText(text.toString());

        final String artist = lot.getArtistName();
        if (holder.artistView != null) {
            holder.artistView.setText(artist);
        }

        // With an artist name, the title is limited to one line and the artist line is shown.
        // Without one, the title gets two lines and the artist line is hidden.
        if (artist != null && !TextUtils.isEmpty(artist)) {
            holder.titleView.setMinLines(1);
            holder.titleView.setMaxLines(1);
            holder.artistView.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.setMinLines(2);
            holder.titleView.setMaxLines(2);
            holder.artistView.setVisibility(View.GONE);
        }

        final String pictureUrl = lot.getThumbnailUrl();
        if (holder.thumbnailView != null) {
            holder.thumbnailView.setDefaultImageResId(R.drawable.ic_lot_placeholder);
            // With a URL, the old drawable is cleared before the new image is requested, so a
            // recycled row does not keep the previous lot's picture. The scale type comes from the
            // cropping rule, with CENTER_CROP passed in.
            if (pictureUrl != null) {
                holder.thumbnailView.setImageDrawable(null);
                // The brand's auction-image background is applied only when cropping is disabled
                // and the nuco brand rule holds. Otherwise the no-image background set at
                // inflation stays.
                if (DefaultBuildRules.getInstance().isCroppingForAuctionImageDisabled() && DefaultBuildRules.getInstance().isNucoBrand()) {
                    int backgroundColor = BaseApplication.getAppInstance().getBrandingController().getColorManager().getAuctionImageBackgroundColor();
                    holder.thumbnailView.setBackgroundColor(backgroundColor);
                }

                ImageView.ScaleType t = Utils.getThumbnailScaleType(DefaultBuildRules.getInstance().isCroppingForAuctionImageDisabled(), ImageView.ScaleType.CENTER_CROP);
                holder.thumbnailView.setScaleType(t);
                holder.thumbnailView.setImageUrl(pictureUrl, ImageLoaderWrapper.getImageLoader());
            } else {
                holder.thumbnailView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.thumbnailView.setImageResource(R.drawable.icon_no_pic);
            }
        }

        if (holder.descriptionView != null) {
            final String desc = lot.getTruncatedDescription();

            if (desc != null) {
                holder.descriptionView.setText(desc);
            } else {
                // the description may be null
                holder.descriptionView.setText("");
            }
        }

        final AuctionSummaryEntry parentAuction = lot.getAuction();

        // Upcoming auctions show an estimate range, and the low value fills both ends when there
        // is no high estimate. Any other auction shows the sold price. Either one falls back to a
        // dash when CurrencyUtils judges the value invalid.
        if (parentAuction.isUpcoming()) {
            final CurrencyValue lowValue = lot.getEstimateLow();
            CurrencyValue highValue = lot.getEstimateHigh();
            if (highValue == null) {
                highValue = lowValue;
            }
            if (!CurrencyUtils.isInvalidCurrencyValue(lowValue)) {
                String value = DefaultBuildRules.getInstance().getEstimateString(lowValue, highValue);
                String s = context.getResources().getString(R.string.lot_estimate, value);
                holder.estimateView.setText(s);
            } else {
                holder.estimateView.setText(context.getResources().getString(R.string.dash));
            }
        } else {
            // Auction is not upcoming; show the sold price.
            final CurrencyValue soldPrice = lot.getSoldPrice();
            if (!CurrencyUtils.isInvalidCurrencyValue(soldPrice)) {
                String s = context.getResources().getString(R.string.lot_soldfor, CurrencyUtils.getSimpleCurrencyString(soldPrice));
                holder.estimateView.setText(s);
            } else {
                holder.estimateView.setText(context.getString(R.string.dash));
            }
        }

        String lotIdentity = lot.getLotIdentity();
        String lotNumberWithBrackets = context.getResources().getString(R.string.lot_number, lotIdentity);
        lotNumberWithBrackets = BrandingController.transformToHybridText(lotNumberWithBrackets);
        holder.lotNumberView.setText(lotNumberWithBrackets);

        // This applies only to timed auctions with extended time. The block near the end of
        // getView handles the same view again afterwards.
        if (parentAuction.isTimedAuction() && lot.hasExtendedTime()) {
            String timeLeftString = DateUtils.convertDateToTimeLeftString(lot.getTimeLeftInMillis(), lot.getAuction().isOngoing());
            String timeLeftTextString = context.getString(R.string.item_review_time_left, timeLeftString);
            holder.timeLeftView.setText(timeLeftTextString);
            holder.timeLeftView.setVisibility(View.VISIBLE);
        } else {
            holder.timeLeftView.setVisibility(View.GONE);
        }

        if (lot.isWatched()) {
            holder.watchIndicatorView.setImageDrawable(watchedIcon);
        } else {
            holder.watchIndicatorView.setImageDrawable(unwatchedIcon);
        }

        if (holder.thumbnailView != null) {
            // map the list kind to the overlay mode
            int existingVisibility;
            // For example, overlayMode 2 becomes 1, 1 becomes 2, and the initial -1 or any other
            // kind becomes -1.
            if (overlayMode == 2) {
                existingVisibility = 1;
            } else if (overlayMode == 1) {
                existingVisibility = 2;
            } else {
                existingVisibility = -1;
            }
            OverlayViewHelper.getInstance().stateBasedOverlay(lot, holder.overlayView, holder.thumbnailView, existingVisibility);
        }

        // statusHelper is set only in the inflation branch above, so this call depends on this
        // adapter having inflated at least one row first.
        statusHelper.stateBasedStatusText(this.context, parentAuction, lot, holder.bidView, null);

        // Runs after the timed-auction block and takes precedence over it. Any lot with extended
        // time gets a visible time-left line, whatever the auction type, and its text is taken
        // from getExtendedEndTime.
        if (holder.timeLeftView != null) {
            if (lot.hasExtendedTime()) {
                String timeLeftString = DateUtils.convertDateToTimeLeftString(lot.getExtendedEndTime());
                String timeLeftTextString = String.format(context.getString(R.string.item_review_time_left), timeLeftString);
                holder.timeLeftView.setVisibility(View.VISIBLE);
                holder.timeLeftView.setText(timeLeftTextString);
                TextView timeLeftTextView = holder.timeLeftView;

                long timeLeftInMillis = lot.getTimeLeftInMillis();

                // Rows are recycled, so the countdown started for this row's previous lot still
                // holds this same TextView. It is cancelled before a new one is attached.
                if (holder.timer != null) {
                    holder.timer.cancel();
                }

                // Counts down from getTimeLeftInMillis. It is stored on the holder so the next
                // bind of this row can cancel it.
                PresenterAction timer = new PresenterAction(this, timeLeftInMillis, lot, timeLeftTextView, 0);

                timer.start();
                holder.timer = timer;

            } else {
                // Lots without extended time also stop any countdown left over from the row's
                // previous lot before the line is hidden.
                if (holder.timer != null) {
                    holder.timer.cancel();
                }

                holder.timeLeftView.setVisibility(View.GONE);
            }
        }

        return (rowView);
    }
}

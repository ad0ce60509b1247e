/*
 * Shows one row per auction the user has bid in, with the cover thumbnail, title, start time and
 * the registration's group and single bid counts. getView inflates layout_bid_auction_list_item
 * only when no view is offered and keeps a BidAuctionItemHolder in the row's tag. It then rebinds
 * the row from getItem on each call. The context comes from attachContext, which has to run before
 * the first getView because inflation and string lookups use it.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.util.Utils;

import java.util.Date;

public final class BidAuctionListAdapter extends BidsAuctionAdapter
{
    public Context context;


    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View root = convertView;

        // A new holder is made only for a freshly inflated row; recycled rows reuse the holder in
        // their tag.
        if (convertView == null)
        {
            LayoutInflater inflater = LayoutInflater.from(context);
            root = inflater.inflate(R.layout.layout_bid_auction_list_item, parent, false);
            BidAuctionItemHolder holder = new BidAuctionItemHolder(root);
            root.setTag(holder);
        }

        BidAuctionItemHolder holder = (BidAuctionItemHolder) root.getTag();
        AuctionSummaryEntry auctionSummaryEntry = (AuctionSummaryEntry) getItem(position);
        RegistrationEntry registrationEntry = null;

        // A null entry leaves the thumbnail, title and time as they were, and the bid counts below
        // are cleared.
        if (auctionSummaryEntry != null)
        {
            final NetworkImageView thumbnail = holder.thumbnail;
            String coverThumbnailUrl = auctionSummaryEntry.getCoverThumbnailUrl();

            if (!TextUtils.isEmpty(coverThumbnailUrl))
            {
                // With an image, the placeholder background is removed. For the one brand with
                // auction image cropping disabled, a branded background color goes behind the
                // image instead.
                thumbnail.setBackgroundDrawable(null);
                if (DefaultBuildRules.getInstance().isCroppingForAuctionImageDisabled() && DefaultBuildRules.getInstance().isNucoBrand())
                {
                    int imgBgColor = BaseApplication.getAppInstance().getBrandingController().getColorManager().getAuctionImageBackgroundColor();
                    thumbnail.setBackgroundColor(imgBgColor);
                }
                // Utils.getThumbnailScaleType picks the scale type from the crop rule, with
                // CENTER_CROP passed in as the cropped choice.
                thumbnail.setScaleType(Utils.getThumbnailScaleType(DefaultBuildRules.getInstance().isCroppingForAuctionImageDisabled(),
                        ImageView.ScaleType.CENTER_CROP));
                thumbnail.setImageUrl(coverThumbnailUrl,
                        ImageLoaderWrapper.getImageLoader());
            }
            else
            {
                // Without a cover URL, the image URL is cleared and the no-picture icon is shown
                // centered on the no-image background.
                thumbnail.setBackgroundColor(context.getResources().getColor(R.color.no_image_background));
                thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                thumbnail.setImageUrl(null, ImageLoaderWrapper.getImageLoader());
                thumbnail.setImageResource(R.drawable.icon_no_pic);
            }

            holder.title.setText(auctionSummaryEntry.getTitle());

            Date auctionTime = auctionSummaryEntry.getStartTime();
            if (auctionTime != null)
            {
                String formattedTime =  DateUtils.convertDateToFullString(auctionTime);
                holder.time.setText(formattedTime);
            }

            registrationEntry = auctionSummaryEntry.get_registrationEntry();
        }

        if (registrationEntry != null)
        {
            TextView bidCount = holder.groupsBidsCount;
            // Example: 2 groups and 5 single bids are passed as the strings "2" and "5" to the
            // group_bids_count format.
            String groupBidCount = String.valueOf(registrationEntry.getGroupsCount());
            String singleBidCount = String.valueOf(registrationEntry.getSingleBidsCount());
            bidCount.setText(context.getString(R.string.group_bids_count, groupBidCount, singleBidCount));
        }
        else
        {
            // Cleared so that a recycled row shows no counts left from another auction.
            holder.groupsBidsCount.setText("");
        }

        return root;
    }

    @Override
    public final void attachContext(Context context)
    {
        this.context = context;
    }
}

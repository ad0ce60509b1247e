/*
 * Builds and fills lot rows for the hybrid list layout. Each row shows a lot's title, artist,
 * thumbnail, description, estimate or sold price, time left, watch state, status text and street
 * address. getLotRowView reuses a tagged row or inflates a new one through createLotRowView, which
 * also picks the status helper. bindLotRow then writes the item's data into the holder's views.
 * Because rows are recycled, most steps set a value in every branch, so nothing from a previous
 * lot stays visible.
 */
package com.fentazo.auctions.adapter;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.ui.widget.OverlayView;
import com.fentazo.auctions.ui.widget.OverlayViewHelper;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.util.LotStatusViewHelper;
import com.fentazo.auctions.util.Utils;

/**
 * Lot adapter implementation using the hybrid row layout.
 */
@Deprecated
public class LotItemsAdapterHybridDefaultImpl extends AuctionScreen {

	@Override
	public final void bindLotRow(int position, View view,
							  AuctionLotSummaryEntry item) {
		LotViewHolder holder = (LotViewHolder) view.getTag();

		String title = item.getTitle();
		String dateString = item.getProductionDateString();

		// With a production date, the title goes through the lot_title_extended format; without
		// one it is used alone. The result is then parsed as HTML, and a null title leaves the
		// text empty.
		SpannableStringBuilder builder = new SpannableStringBuilder();

		if (title != null) {
			if (!TextUtils.isEmpty(dateString)) {
				Resources res = context.getResources();
				String finalTitle = res.getString(R.string.lot_title_extended, title, dateString);
				builder.append(finalTitle);
			} else {
				builder.append(title);
			}
		}

		holder.titleView.setText(Utils.getStringFromHtml(builder.toString()));

		String artistName = item.getArtistName();

		TextView artistNameTextView = holder.artistView;

		if (artistNameTextView != null) {
			artistNameTextView.setText(artistName);
		}

		// Resize the maximum number of lines if the artist name is present.
		if (artistName != null && !TextUtils.isEmpty(artistName)) {
			// With an artist, the title is fixed to one line; without one it is fixed to two lines
			// and the artist label is hidden.
			holder.titleView.setMinLines(1);
			holder.titleView.setMaxLines(1);
			holder.artistView.setVisibility(View.VISIBLE);
		} else {
			holder.titleView.setMinLines(2);
			holder.titleView.setMaxLines(2);
			holder.artistView.setVisibility(View.GONE);
		}

		// Process the image. Get the URL.
		String imageUrl = item.getThumbnailUrl();

		if (holder.thumbnailView != null) {
			// The placeholder is set on every bind, before the URL. A lot without a URL shows the
			// no-picture icon, fitted inside the view.
			holder.thumbnailView.setDefaultImageResId(R.drawable.ic_lot_placeholder);
			if (imageUrl != null) {
				holder.thumbnailView.setImageDrawable(null);
				// The square-image build rule crops the thumbnail to fill the view; otherwise the
				// image is fitted inside it.
				if (!DefaultBuildRules.getInstance().isUsingSquareLotListRowImage()) {
					holder.thumbnailView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				} else {
					holder.thumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				}
				holder.thumbnailView.setImageUrl(imageUrl, ImageLoaderWrapper.getImageLoader());
			} else {
				holder.thumbnailView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				holder.thumbnailView.setImageResource(R.drawable.icon_no_pic);
			}
		}

		// Process the description.
		if (holder.descriptionView != null) {
			String description = item.getTruncatedDescription();
			if (description != null) {
				holder.descriptionView.setText(description);
			} else {
				holder.descriptionView.setText("");
			}
		}

		// A lot without an auction counts as not upcoming, so it falls into the sold-price branch.
		boolean isUpcoming = false;

		AuctionSummaryEntry auction = item.getAuction();

		if (auction != null) {
			isUpcoming = auction.isUpcoming();
		}

		// Upcoming lots show their estimate, or empty text when there is none; other lots show
		// their sold price, or a dash when that value is invalid.
		if (isUpcoming) {
			// Set the estimate text.
			String estimateText = Utils.getEstimateValueText(item);

			if (!TextUtils.isEmpty(estimateText)) {
				holder.estimateView.setText( context.getString( R.string.lot_estimate, estimateText ) );
			} else {
				holder.estimateView.setText("");
			}

		}
		else {
			// Set the sold price.
			CurrencyValue soldPriceCurrencyValue = item.getSoldPrice();

			if (!CurrencyUtils.isInvalidCurrencyValue(soldPriceCurrencyValue)) {
				String soldPrice = CurrencyUtils.getSimpleCurrencyString(soldPriceCurrencyValue);
				Resources res = context.getResources();
				holder.estimateView.setText( res.getString( R.string.lot_soldfor, soldPrice ) );

			} else {
				Resources res = context.getResources();
				holder.estimateView.setText( res.getString( R.string.dash ) );
			}
		}

		// time left for timed auction lots
		if (auction != null && auction.isTimedAuction() && item.hasExtendedTime()) {
			// A timed-auction lot with extended time gets a countdown. Any timer already attached
			// to this recycled holder is cancelled first, so two timers never write to the same
			// label.
			String timeLeftText = context.getString(R.string.item_review_time_left, DateUtils.convertDateToTimeLeftString(item.getTimeLeftInMillis(),
					item.getAuction().isOngoing()));

			holder.timeLeftView.setText(timeLeftText);
			holder.timeLeftView.setVisibility(View.VISIBLE);

			TextView timeLeftView = holder.timeLeftView;

			if(holder.countdownTimer != null){
				holder.countdownTimer.cancel();
			}

			holder.countdownTimer = new PresenterAction( this, item.getTimeLeftInMillis(), item, timeLeftView, 1 ).start();

		} else {
			// Cancels any timer left from the lot this row showed before.
			if (holder.countdownTimer != null) {
				holder.countdownTimer.cancel();
			}
			holder.timeLeftView.setVisibility(View.GONE);
		}

        // Process the watch indicator.
        holder.watchIndicator.setOnClickListener(this);
        // Stores the row position for the click listener set just above, which is this adapter, so
        // the tap can be mapped back to its lot.
        holder.watchIndicator.setTag(Integer.valueOf(position));

		if (item.isWatched()) {
			holder.watchIndicator.setImageDrawable(watchedDrawable);
		} else {
			holder.watchIndicator.setImageDrawable(notWatchedDrawable);
		}

		if( holder.thumbnailView != null ) {
			OverlayViewHelper.getInstance().stateBasedOverlay( item, holder.overlayView, holder.thumbnailView, sectionHeadersEnabled ? 1 : -1 );
		}

		// Uses the shared statusViewHelper field. It is set only when a row is inflated, from that
		// position's auction, so recycled rows bind with whichever helper was picked last.
		statusViewHelper.stateBasedStatusText( context, auction, item, holder.bidView, null );

		// Runs after the countdown step and sets the label again from the extended end time, so
		// its visibility follows hasExtendedTime alone.
		if( holder.timeLeftView != null ) {
			if( item.hasExtendedTime() ) {
				String timeLeft = DateUtils.convertDateToTimeLeftString(item.getExtendedEndTime());
				String tl = String.format( context.getString( R.string.item_review_time_left ), timeLeft );

				holder.timeLeftView.setVisibility( View.VISIBLE );
				holder.timeLeftView.setText( tl );
			} else {
				holder.timeLeftView.setVisibility( View.GONE );
			}

		}

        // The address is cleared when absent, so a recycled row without an address does not keep the
        // previous row's text.
        if (item.getAddress() != null) {

            // Only the address object is checked for null, so a null first line or city prints as
            // the text null.
            String address = String.format(
                    "%1$s, %2$s"
                    , item.getAddress().getAddressLineOne()
                    , item.getAddress().getCity());

            holder.auctionNameView.setText(address);
        } else {
            holder.auctionNameView.setText("");
        }

	}

	@Override
	public final View getLotRowView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;

		// A recycled view without a holder tag is treated like no view and replaced with a fresh
		// row.
		if (rowView == null || rowView.getTag() == null) {
			rowView = createLotRowView(parent, position);
		}

		bindLotRow( position, rowView, getItem(position) );

		return rowView;
	}

	@Override
	public final View createLotRowView(ViewGroup parent, int position) {
		int lotViewRowIdx = R.layout.row_classicauction_hybrid_item;

		View rowView = inflater.inflate(lotViewRowIdx, parent, false);

		LotViewHolder holder = new LotViewHolder();

		holder.auctionNameView = (TextView) rowView.findViewById(R.id.lblAuctionName);
		holder.thumbnailView = (NetworkImageView) rowView.findViewById(R.id.imgThumbnail);
		holder.titleView = (TextView) rowView.findViewById(R.id.lblTitle);
		holder.artistView = (TextView) rowView.findViewById(R.id.lblArtist);
		holder.descriptionView = (TextView) rowView.findViewById(R.id.lblDescription);

		if( holder.thumbnailView != null ) {
			// The thumbnail starts with a transparent background, so only the image or the
			// placeholder is seen.
			holder.thumbnailView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
		}

		holder.estimateView = (TextView) rowView.findViewById(R.id.lblEstimate);
		holder.watchIndicator = (ImageView) rowView.findViewById(R.id.imgWatchIndicator);
		// New rows start as not watched; bindLotRow then sets the real state.
		holder.watchIndicator.setImageDrawable(notWatchedDrawable);
		holder.overlayView = (OverlayView) rowView.findViewById( R.id.overlayThumbnail );
		holder.bidView = (TextView) rowView.findViewById(R.id.lblBid);
		holder.timeLeftView = (TextView) rowView.findViewById(R.id.lblTimeLeft);

		rowView.setTag( holder );

		// Pick the status helper matching this row's auction
		statusViewHelper = LotStatusViewHelper.instantiate( getItem( position ).getAuction() );

		return rowView;
	}
}

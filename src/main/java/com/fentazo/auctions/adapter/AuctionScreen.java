/*
 * Adapts a list of auction lots for a ListView and can put a header row before each run of lots
 * that share an auction. Header positions are recomputed from the backing items on every
 * notifyDataSetChanged or notifyDataSetInvalidated. toDataPosition turns list positions back into
 * item indexes, so getCount, getItem, getItemViewType and getView agree on which lot a row shows.
 * getView picks one of three row kinds: a loading row for placeholder lots, a header with the
 * auction title, date and location, or a lot row built by createLotRowView and filled by
 * bindLotRow. Tapping a watch star toggles that lot's watched flag in place for registered users.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.RowLotItemBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.ui.widget.OverlayView;
import com.fentazo.auctions.ui.widget.OverlayViewHelper;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.util.LotStatusViewHelper;
import com.fentazo.auctions.util.Utils;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class AuctionScreen extends LotItemsAdapter implements View.OnClickListener
{
    /**
     * Set by attachContext, which has to run before any row is created or bound, because string,
     * drawable and layout lookups all go through it.
     */
    public Context context;
    /**
     * Star for watched lots, tinted with the brand's watch color; built once in attachContext and
     * shared by every row.
     */
    public Drawable watchedDrawable;
    /**
     * Untinted star for unwatched lots, also used as the first icon of each new row.
     */
    public Drawable notWatchedDrawable;
    /**
     * One helper shared by all rows. Each createLotRowView call replaces it, using the auction of
     * that row's lot, and bindLotRow uses it to fill the bid status text.
     */
    public LotStatusViewHelper statusViewHelper;

    public LayoutInflater inflater;

    /**
     * List positions of the header rows, in ascending order because rebuildHeaderPositions inserts
     * them that way. toDataPosition stops at the first entry that is not below the position, so it
     * relies on that order.
     */
    public LinkedHashSet<Integer> headerPositions;
    /**
     * Has to be true before attachContext runs, because attachContext only allocates
     * headerPositions when the flag is already set; getCount and getItemViewType read
     * headerPositions whenever the flag is on.
     */
    public boolean sectionHeadersEnabled = false;


    /**
     * Translates the list position before reading the item. A header row therefore returns the
     * first lot of its section, and that lot's auction supplies the header text.
     */
    @Override
    public final AuctionLotSummaryEntry getItem(int position)
    {
        toDataPosition(position);
        return (AuctionLotSummaryEntry) super.getItem(toDataPosition(position));
    }

    // Maps a list position to a data index by skipping the header rows placed before it.
    @Override
    public final int toDataPosition(int position)
    {
        if (headerPositions == null)
        {
            return position;
        }

        // Example: lots A, A, B give headers {0, 3}. Position 1 passes header 0, so it maps to
        // item 0. Header position 3 also passes only 0, so it maps to item 2, the first B lot.
        // Position 4 passes both headers and maps to item 2 as well.
        int shift = 0;
        for (Integer i : headerPositions)
        {
            if (i < position)
            {
                shift++;
            }
            else
            {
                break;
            }
        }

        return position - shift;
    }

    @Override
    public final int getViewTypeCount()
    {
        // Three row kinds: 0 is a lot, 1 is a header and 2 is a loading placeholder, matching the
        // values returned by getItemViewType.
        return 3;
    }

    @Override
    public final int getCount()
    {
        int count = super.getCount();
        // Each header adds one row on top of the lot count; for example, three lots from two
        // auctions give 5 rows.
        return sectionHeadersEnabled ? count + headerPositions.size() : count;
    }

    @Override
    public final long getItemId(int i)
    {
        if (sectionHeadersEnabled)
        {
            // With headers on, ids come from the item index, so a header and the first lot below
            // it share an id.
            return toDataPosition(i);
        }
        else
        {
            return i;
        }
    }

    @Override
    public final int getItemViewType(int position)
    {
        AuctionLotSummaryEntry item = (AuctionLotSummaryEntry) items.get(toDataPosition(position));
        // The placeholder check runs first, so it wins over a header position that maps to a
        // placeholder lot.
        if (item.isFake())
        {
            return 2;
        } else if (sectionHeadersEnabled && headerPositions.contains(position))
        {
            return 1;
        }
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        int rowType = getItemViewType(position);
        if (rowType == 2)
        {
            // convertView is ignored here, so a new loading row is inflated on every call.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            return inflater.inflate(R.layout.row_lot_item_loading, parent, false);
        }

        if (rowType == 1)
        {
            if (convertView == null)
            {
                convertView = inflater.inflate(R.layout.row_lot_item_header, parent, false);
                // The holder caches the two header labels so that recycled header views skip the
                // view lookups.
                LotHeaderViewHolder tag = new LotHeaderViewHolder();
                tag.title = (TextView) convertView.findViewById(R.id.lblAuctionTitle);
                tag.info = (TextView) convertView.findViewById(R.id.lblAuctionInfo);
                convertView.setTag(tag);
            }

            AuctionSummaryEntry auction = getItem(position).getAuction();
            LotHeaderViewHolder tag = (LotHeaderViewHolder) convertView.getTag();

            String auctionTitle = auction.getTitle();
            tag.title.setText(auctionTitle);

            String location = auction.getLocationName();
            String date =  DateUtils.convertDateToFullString(auction.getStartTime());

            // Without a location name the info line holds only the date; otherwise it uses the
            // format that holds both date and location.
            if (TextUtils.isEmpty(location))
            {
                tag.info.setText(context.getString(R.string.catalog_lot_header_info, date));
            }
            else
            {
                tag.info.setText(context.getString(R.string.catalog_lot_header_info_w_location, date, location));
            }


            return convertView;
        }

        return getLotRowView(position, convertView, parent);
    }

    /**
     * Fills a row made by createLotRowView with one lot's data; the row's tag has to be a
     * LotRowViewHolder.
     */
    public void bindLotRow(int position, View row, AuctionLotSummaryEntry lotDetails)

    {
        LotRowViewHolder holder = (LotRowViewHolder)row.getTag();

        String title = lotDetails.getTitle();
        String productionDate = lotDetails.getProductionDateString();

        SpannableStringBuilder spanTitle = new SpannableStringBuilder();

        if (title != null)
        {
            // When a production date is present, it is merged into the title through the
            // lot_title_extended format. A null title leaves the builder empty.
            if (!TextUtils.isEmpty(productionDate))
            {
                spanTitle.append(context.getResources().getString(R.string.lot_title_extended, title, productionDate));
            } else
            {
                spanTitle.append(title);
            }
        }

        // Estimate and bid text are cleared first, so a recycled row starts empty in those fields
        // before they are filled below.
        holder.estimate.setText("");

        holder.bid.setText("");
        String htmlText = spanTitle.toString();

        // The title text is read as HTML and converted to styled text before it is shown.
        holder.title.setText(Utils.getStringFromHtml(htmlText));

        String artist = lotDetails.getArtistName();
        if (holder.artist != null)
        {
            holder.artist.setText(artist);
        }

        // Without an artist the title takes the artist line's space and spans exactly two lines;
        // with an artist the title is kept to one line.
        if (artist == null || TextUtils.isEmpty(artist))
        {
            holder.title.setMinLines(2);
            holder.title.setMaxLines(2);
            holder.artist.setVisibility(View.GONE);
        }
        else
        {
            holder.title.setMinLines(1);
            holder.title.setMaxLines(1);
            holder.artist.setVisibility(View.VISIBLE);
        }

        String imgUrl = lotDetails.getThumbnailUrl();

        if ( holder.thumbnail != null)
        {
            holder.thumbnail.setDefaultImageResId(R.drawable.background_noimage);

            if (imgUrl != null)
            {
                holder.thumbnail.setImageDrawable(null);

                // Build rules decide the fit: crop for square row images, otherwise the whole
                // image fits inside the view.
                if (!DefaultBuildRules.getInstance().isUsingSquareLotListRowImage())
                {
                    holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
                else
                {
                    holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }

                holder.thumbnail.setImageUrl(imgUrl, ImageLoaderWrapper.getImageLoader());
            }
            else
            {
                // With no URL, a local no-picture icon is shown centered.
                holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.thumbnail.setImageResource(R.drawable.icon_no_pic);
            }
        }

        if (holder.description != null )
        {
            String desc = lotDetails.getTruncatedDescription();
            if (desc != null)
            {
                holder.description.setText(desc);
            }
            else
            {
                holder.description.setText("");
            }
        }

        AuctionSummaryEntry auctionEntry = lotDetails.getAuction();

        // Upcoming auctions show an estimate; all other auctions show the sold price.
        boolean showLotEstimate = auctionEntry.isUpcoming();

        CurrencyValue startingPrice = lotDetails.getStartingPrice();
        if (showLotEstimate)
        {
            CurrencyValue estimateLow = lotDetails.getEstimateLow();
            CurrencyValue estimateHigh = lotDetails.getEstimateHigh();

            // A missing high estimate falls back to the low one, so getEstimateString receives the
            // same value twice instead of null.
            if (estimateHigh == null)
                estimateHigh = estimateLow;


            if (!CurrencyUtils.isInvalidCurrencyValue(estimateLow))
            {
                String value = DefaultBuildRules.getInstance().getEstimateString(estimateLow, estimateHigh);
                value = context.getResources().getString(R.string.lot_estimate, value);
                holder.estimate.setText(value);
            }
            else
            {
                // Without a valid low estimate, a live auction shows its starting price when the
                // build rules allow it and the price is valid; otherwise the row shows a dash.
                if (auctionEntry.isLiveAuction()
                        && DefaultBuildRules.getInstance().shouldDisplayStartingPrice() && !CurrencyUtils.isInvalidCurrencyValue(startingPrice))
                {
                    String startingPriceString = String.format(context.getString(R.string.item_review_starting_price),
                            CurrencyUtils.getSimpleCurrencyString(startingPrice));
                    startingPriceString = String.format(startingPriceString);
                    holder.estimate.setText(startingPriceString);
                }
                else
                {
                    holder.estimate.setText(context.getString(R.string.dash));
                }
            }
        }
        else
        {
            CurrencyValue soldPrice = lotDetails.getSoldPrice();
            // A valid sold price is shown with the lot_soldfor format; otherwise a dash.
            if (!CurrencyUtils.isInvalidCurrencyValue(soldPrice))
            {
                String value = context.getResources().getString(R.string.lot_soldfor, CurrencyUtils.getSimpleCurrencyString(soldPrice));
                holder.estimate.setText(value);
            }
            else
            {
                holder.estimate.setText(context.getString(R.string.dash));
            }
        }

        String lotNumber = lotDetails.getLotIdentity();

        // The lot identity goes into the lot_number format and then through the branding text
        // transform before it is shown.
        lotNumber = context.getResources().getString(R.string.lot_number, lotNumber);

        lotNumber = BrandingController.transformToHybridText(lotNumber);

        holder.lotNumber.setText(lotNumber);

        // A countdown runs only for timed auctions whose lot has extended time.
        if (auctionEntry.isTimedAuction() && lotDetails.hasExtendedTime())
        {
            String timeLeft = DateUtils.convertDateToTimeLeftString(lotDetails.getTimeLeftInMillis(), lotDetails.getAuction().isOngoing());
            String text = context.getString(R.string.item_review_time_left, timeLeft);

            holder.timeLeft.setText(text);
            holder.timeLeft.setVisibility(View.VISIBLE);

            TextView timerLbl = holder.timeLeft;

            // A recycled holder can still own a timer from its previous lot. It is cancelled
            // first, so only one countdown updates this label.
            if (holder.timer != null)
                holder.timer.cancel();

            // The new timer counts down from the lot's remaining time. It is stored in the holder
            // so that the next bind can cancel it.
            CountDownTimer timer = new PresenterAction(this, lotDetails.getTimeLeftInMillis(), lotDetails, timerLbl, 1);
            timer.start();

            holder.timer = timer;
        }
        else
        {
            // Rows without a countdown cancel any timer left from an earlier bind and hide the
            // label.
            CountDownTimer timer = holder.timer;
            if (timer != null)
            {
                timer.cancel();
            }

            holder.timeLeft.setVisibility(View.GONE);
        }
        // The adapter handles star taps itself; the position stored in the tag tells onClick which
        // lot was tapped.
        holder.watchIndicator.setOnClickListener(this);
        holder.watchIndicator.setTag(Integer.valueOf(position));
        if (lotDetails.isWatched())
        {
            holder.watchIndicator.setImageDrawable(watchedDrawable);
        }
        else
        {
            holder.watchIndicator.setImageDrawable(notWatchedDrawable);
        }

        if (holder.thumbnail != null)
            OverlayViewHelper.getInstance().stateBasedOverlay(lotDetails, holder.overlay, holder.thumbnail, enableSelect ? 1 : -1);

        statusViewHelper.stateBasedStatusText(context, auctionEntry, lotDetails, holder.bid, null);

        // This step runs after the countdown block. For lots with extended time it sets the label
        // to the extended end time and shows it; otherwise it hides the label.
        if (holder.timeLeft != null)
        {
            if (lotDetails.hasExtendedTime())
            {
                String extendedEndWording = DateUtils.convertDateToTimeLeftString(lotDetails.getExtendedEndTime());

                extendedEndWording = String.format(context.getString(R.string.item_review_time_left), extendedEndWording);
                holder.timeLeft.setVisibility(View.VISIBLE);
                holder.timeLeft.setText(extendedEndWording);
            }
            else
            {
                holder.timeLeft.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void attachContext(Context context)
    {
        this.context = context;
        if (sectionHeadersEnabled)
        {
            headerPositions = new LinkedHashSet<Integer>();
        }
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ColorManager mColorManager = brandingController.getColorManager();
        watchedDrawable = this.context.getResources().getDrawable(R.drawable.ic_watched_white);
        // MULTIPLY with the brand color turns the white pixels of the star into that color.
        watchedDrawable.setColorFilter(mColorManager.getWatchStarColor(), PorterDuff.Mode.MULTIPLY);

        notWatchedDrawable = this.context.getResources().getDrawable(R.drawable.ic_watchnotwatched_white);
    }

    public View getLotRowView(int position, View convertView, ViewGroup parent)
    {
        // A new row is built when no view is offered or when the offered view has no holder tag.
        if (convertView == null || convertView.getTag() == null)
        {
            convertView = createLotRowView(parent, position);
        }

        AuctionLotSummaryEntry itemData = getItem(position);

        bindLotRow(position, convertView, itemData);

        return convertView;
    }

    @Override
    public final boolean isEnabled(int position)
    {
        // Loading rows are not enabled, lot rows always are, and header rows are enabled only when
        // their auction is upcoming.
        int viewType = getItemViewType(position);
        if (viewType == 2)
        {
            return false;
        }
        else if (viewType == 0)
        {
            return true;
        }
        return viewType == 1 && getItem(position).getAuction().isUpcoming();

    }

    public View createLotRowView(ViewGroup parent, final int position)
    {
        // The row is inflated through data binding so the layout can read the brand's color
        // manager.
        RowLotItemBinding lotItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_lot_item, parent,
                false, null);
        lotItemBinding.setColorManager(BaseApplication.getAppInstance().getBrandingController().getColorManager());

        View rootView = lotItemBinding.getRoot();

        LotRowViewHolder holder = new LotRowViewHolder();

        holder.thumbnail = (NetworkImageView)rootView.findViewById(R.id.imgThumbnail);

        if (holder.thumbnail != null)
        {
            holder.thumbnail.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }

        holder.title = (TextView)rootView.findViewById(R.id.lblTitle);
        holder.artist = (TextView)rootView.findViewById(R.id.lblArtist);
        holder.description = (TextView)rootView.findViewById(R.id.lblDescription);
        holder.estimate = (TextView)rootView.findViewById(R.id.lblEstimate);
        holder.lotNumber = (TextView)rootView.findViewById(R.id.lblLotNumber);
        holder.watchIndicator = (ImageView)rootView.findViewById(R.id.imgWatchIndicator);

        // New rows start with the unwatched star until bindLotRow sets the real state.
        holder.watchIndicator.setImageDrawable(notWatchedDrawable);

        holder.overlay = (OverlayView)rootView.findViewById(R.id.overlayThumbnail);

        holder.bid = (TextView)rootView.findViewById(R.id.lblBid);

        holder.timeLeft = (TextView)rootView.findViewById(R.id.lblTimeLeft);

        rootView.setTag(holder);

        // Reads the lot at this position, so the shared status helper is rebuilt from the auction
        // of whichever row was created last.
        AuctionSummaryEntry auctionData = getItem(position).getAuction();
        statusViewHelper = LotStatusViewHelper.instantiate(auctionData);

        return rootView;
    }

    // Records a header row position wherever the auction changes between consecutive real lots.
    public final void rebuildHeaderPositions()
    {
        if (!sectionHeadersEnabled)
        {
            return;
        }

        headerPositions.clear();
        String prevKey = null;
        int dataIndex = 0;
        // Placeholder lots are skipped and do not advance dataIndex.
        for (AuctionLotSummaryEntry item : (ArrayList<AuctionLotSummaryEntry>) items)
        {
            if (item.isFake())
            {
                continue;
            }

            String key = item.getAuction().getId();
            if (prevKey == null)
            {
                headerPositions.add(dataIndex);
            }
            else if (!prevKey.equals(key))
            {
                // Each later header is stored at dataIndex plus the number of headers already
                // recorded, which turns an item index into a list position; for example, lots A,
                // A, B give {0, 3}.
                headerPositions.add(dataIndex + headerPositions.size());
            }

            prevKey = key;
            dataIndex++;
        }
    }

    @Override
    public final void notifyDataSetChanged()
    {
        // Headers are rebuilt before observers are notified, so the count they read already
        // includes the new sections.
        if (sectionHeadersEnabled)
        {
            rebuildHeaderPositions();
        }
        super.notifyDataSetChanged();
    }

    @Override
    public final void notifyDataSetInvalidated()
    {
        if (sectionHeadersEnabled)
        {
            rebuildHeaderPositions();
        }
        super.notifyDataSetInvalidated();
    }

    @Override
    public final void onClick(View v)
    {
        // The tag is the position set in bindLotRow; views without one are ignored.
        Integer pos = (Integer) v.getTag();
        if (pos == null)
        {
            return;
        }

        AuctionLotSummaryEntry item = getItem(pos);
        // Only registered users can toggle. The change goes to the lot in memory, and the star is
        // swapped at once without rebinding the list.
        if (AuthController.getInstance().isRegistered())
        {
            ImageView watchIndicator = (ImageView) v;
            item.setItemIsWatched(!item.isWatched());

            if (item.isWatched())
            {
                watchIndicator.setImageDrawable(watchedDrawable);
            }
            else
            {
                watchIndicator.setImageDrawable(notWatchedDrawable);
            }
        }

    }

    @Override
    public final void reset()
    {
        super.reset();
    }

    @Override
    public final void clearSections()
    {

    }


    @Override
    public final void setSectionHeadersEnabled(boolean enabled)
    {
        // Only stores the flag; headerPositions is created in attachContext and filled by the next
        // notifyDataSetChanged or notifyDataSetInvalidated.
        this.sectionHeadersEnabled = enabled;
    }
}

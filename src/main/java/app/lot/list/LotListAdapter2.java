/*
 * Feeds a RecyclerView lot list in which zero to two header rows come before the lot rows.
 * getHeaderCount, getItemViewType and getEntryIndex must agree on how many leading rows are
 * headers, since each adapter position is turned into a lot index by subtracting that count.
 * onCreateViewHolder picks a holder class per view type, and bindItem fills it by holder class: an
 * auction info fragment, a lot count, an empty or error view, or a full lot row. Watch-star
 * drawables, the lazily built status helper and the fragmentShown flag are adapter fields shared
 * by all rows.
 */
package app.lot.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.PorterDuff;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.AppHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.ClassicAuctionInfoFragment;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.RowLotItemBinding;
import com.fentazo.auctions.databinding.RowLotItemPremiumBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.widget.EmptyViewLayout;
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

import java.util.HashSet;

import urls.FragmentTransactionHelper;

public class LotListAdapter2 extends LotListBaseAdapter implements View.OnClickListener {
    /**
     * Set once the auction info fragment has been committed, so later header binds skip the
     * transaction. Nothing in this class sets it back to false.
     */
    public boolean fragmentShown;

    /**
     * Returns lots plus headers. With a null list only the headers count, e.g. 2 on a non-premium
     * layout.
     */
    @Override
    public int getItemCount() {
        if (items == null) return getHeaderCount();

        return items.size() + getHeaderCount();
    }

    /**
     * Non-premium, auction state not 6 or 8, lots present: position 0 gives 1, position 1 gives 3,
     * all others give 0. On a non-premium layout with no lots, position 1 gives 10 or 11 instead,
     * so the empty view replaces the count header.
     */
    @Override
    public int getItemViewType(int position) {
        // State 8 has no headers, so every row is a lot row.
        if (auctionState == 8) {
            return 0;
        }

        // skip header display on premium layouts
        HashSet<Integer> seeenViewTypes = this.seenViewTypes;
        // The header types handed out are also recorded in the shared seenViewTypes set.
        if (position == 0 && !DefaultBuildRules.getInstance().hasPremiumLayout() &&
                auctionState != 6) {
            // note the view types that were handed out
            seeenViewTypes.add(1);
            return 1; // auction details header
        }

        // Reached by any position other than 0 when there are no lots; state 2 picks the short
        // empty layout (10), other states the full one (11).
        if (items.size() == 0) {
            return (auctionState == 2 ? 10 : 11);
        }

        // Position 1 is the lot count header only under the same layout and state rules that give
        // position 0 the details header.
        if (position == 1 &&
                auctionState != 6 &&
                !DefaultBuildRules.getInstance().hasPremiumLayout()) {

            seeenViewTypes.add(3);
            return 3; // lot count header
        }

        return 0;
    }

    /**
     * Handles taps on a lot row's watch indicator, the only view this class registers itself on as
     * click listener.
     */
    @Override
    public final void onClick(View v) {
        // The tag is the lot index from getEntryIndex, set while binding, not the adapter
        // position.
        Integer index = (Integer) v.getTag();
        if (index == null) {
            return;
        }

        // ensure we are not using an invalid collection
        if (items == null || items.isEmpty()) {
            return;
        }

        // No bounds check beyond emptiness: the index must still be valid for the current list.
        AuctionLotSummaryEntry item = (AuctionLotSummaryEntry) items.get(index);

        // The listener is told about the tap even when the user is not registered and the watch
        // state is left unchanged.
        if (lotWatchListener != null) {
            lotWatchListener.onWatchLotItemClick(index, item);
        }

        // Only registered users toggle the state and icon locally.
        if (!AuthController.getInstance().isRegistered()) {
            return;
        }

        ImageView view = (ImageView) v;

        // invert the watch state
        item.setItemIsWatched(!item.isWatched());

        // The icon mapping matches bindItem: watched lots get unselectedDrawable, unwatched ones
        // selectedDrawable.
        if (item.isWatched()) {
            view.setImageDrawable(unselectedDrawable);
        } else {
            view.setImageDrawable(selectedDrawable);
        }
    }

    /**
     * Get the number of header rows shown before the lots.
     *
     * @return the header count
     */
    public int getHeaderCount() {
        int headerCount = 0;

        // Premium layouts show a single empty-view row when there are no lots and no headers
        // otherwise; non-premium layouts start from two headers.
        if (DefaultBuildRules.getInstance().hasPremiumLayout()) {
            if (items.size() == 0) {
                headerCount = 1; // empty
            } else {
                headerCount = 0;
            }

        } else {
            headerCount = 2;
        }

        // no headers for this auction state
        if (auctionState == 8) {
            // State 8 overrides every layout rule.
            return 0;
        }

        if (!DefaultBuildRules.getInstance().hasPremiumLayout()) {
            // Non-premium: 2 headers, or 0 in state 6. Premium keeps 0 or 1 whatever the state.
            return auctionState != 6 ? headerCount : 0;
        }

        return headerCount;
    }

    /**
     * Bind the data to the given view holder.
     *
     * @param generic The view holder.
     * @param position The index into the adapter.
     */
    @SuppressLint("ResourceType")
    public void bindItem(LotBaseViewHolder generic, int position) {

        // Holder classes are tested in order, and each non-lot holder returns early, so only
        // LotViewHolder reaches the lot binding below.
        if (generic instanceof HeaderViewHolder) {
            // show the auction information fragment once
            if (fragmentManager != null && auctionSummary != null) {
                // Needs a fragment manager and auction summary; the fragment is added only in
                // auction state 2, only once per adapter, and only once the header view is
                // attached to a window.
                if (!fragmentShown && auctionState == 2 && generic.itemView.isAttachedToWindow()) {
                    fragmentShown = true;

                    infoFragment = ClassicAuctionInfoFragment.newInstance(auctionSummary);

                    androidx.fragment.app.FragmentTransaction transaction = FragmentTransactionHelper.beginTransaction(fragmentManager, fragmentManager);

                    transaction.replace(R.id.fragmentContainer, infoFragment, null);
                    // commitNow runs the replace synchronously instead of queuing it.
                    transaction.commitNow();
                }
            }

            return;
        }

        if (generic instanceof LotCountViewHolder) {
            LotCountViewHolder holder = (LotCountViewHolder) generic;

            // super.getItemCount is the base adapter's count, not this class's header-inclusive
            // count.
            if (super.getItemCount() > 0) {
                // render the count, we have at least one item
                TextView lotCount = holder.lotCount;

                // The cast assumes the context is an Activity; the count is hidden in state 5 or
                // when the host is AuctionLotsActivity.
                if (auctionState == 5 || ((Activity) context).getComponentName().getClassName().equals(AuctionLotsActivity.class.getName())) {
                    lotCount.setVisibility(View.GONE);
                } else {
                    // The count both picks the plural form and fills the format argument, e.g. 1
                    // picks the singular form with "1".
                    String txt = String.format(context.getResources().getQuantityString(R.plurals.auction_lot_count, super.getItemCount(), super.getItemCount()));
                    lotCount.setText(BrandingController.transformToHybridText(txt));
                    lotCount.setVisibility(View.VISIBLE);
                }
            }

            return;
        }

        if (generic instanceof EmptyViewHolder) {
            EmptyViewHolder holder = (EmptyViewHolder) generic;

            // The empty view is only shown when a load error is recorded; with no error the row
            // stays hidden.
            if (loadError != null) {
                bindEmptyView(holder.emptyView);
            } else {
                EmptyViewLayout.Helper.hide(holder.emptyView);
            }

            return;
        }

        // convert to subtract the number of headers from the position
        int entryIndex = getEntryIndex(position);

        // Guards against a list emptied after this row was laid out.
        if (items == null || items.size() == 0) {
            return;
        }

        LotViewHolder holder = (LotViewHolder) generic;

        AuctionLotSummaryEntry item = (AuctionLotSummaryEntry) items.get(entryIndex);

        // Stores the lot index, not the adapter position; the group separator logic below reads
        // neighbours through it.
        holder.position = entryIndex;

        // fake a default item until we get fleshed out items
        boolean fake = item.isFake();
        // A fake placeholder row stops binding here, so none of the fields below are set for it.
        holder.setFakeMode(fake);
        if (fake) {
            return;
        }

        // no divider for this auction state
        if (auctionState == 6 && holder.divider != null) {
            holder.divider.setVisibility(View.GONE);
        }

        AuctionSummaryEntry auction = item.getAuction();

        boolean hasPremiumLayout = DefaultBuildRules.getInstance().hasPremiumLayout();
        boolean isLotNumberAndBidButtonHiding = DefaultBuildRules.getInstance().hideLotNumberAndBidButtonsWhenBiddingIsDisabled();
        TextView lotNumber = holder.lotNumber;
        // Hiding the lot number needs both the build rule and bidding disabled on this lot;
        // INVISIBLE keeps its space in the layout.
        if(isLotNumberAndBidButtonHiding && !item.isBiddingEnabled()) {
            lotNumber.setVisibility(View.INVISIBLE);
        } else {
            lotNumber.setVisibility(View.VISIBLE);
            String identity = item.getLotIdentity();

            String lotNumberText = context.getResources().getString(
                    R.string.lot_number_premium,
                    identity);

            lotNumber.setText(BrandingController.transformToHybridText(lotNumberText));
        }

        String title = item.getTitle();
        String productionDate = item.getProductionDateString();
        SpannableStringBuilder titleSpan = new SpannableStringBuilder();

        // A null title leaves the span empty, so the title view is set to empty text.
        if (title != null) {
            if (!TextUtils.isEmpty(productionDate)) {
                titleSpan.append(context.getResources().getString(R.string.lot_title_extended, title, productionDate));
            } else {
                titleSpan.append(title);
            }
        }

        // The title, with any appended production date, is parsed as HTML before display.
        Spanned spanned = Utils.getStringFromHtml(titleSpan.toString());
        holder.title.setText(spanned);

        String artist = item.getArtistName();
        TextView artistView = holder.artist;
        TextView descriptionView = holder.description;

        if (artistView != null) {
            artistView.setText(artist);
            // On non-premium layouts a lot with an artist gets a one-line title and a visible
            // artist, with the description hidden; otherwise the title may take two lines.
            if (artist != null && !TextUtils.isEmpty(artist) && !DefaultBuildRules.getInstance().hasPremiumLayout()) {
                holder.title.setMinLines(1);
                holder.title.setMaxLines(1);
                artistView.setVisibility(View.VISIBLE);
                if (descriptionView != null) {
                    descriptionView.setVisibility(View.GONE);
                }
            } else {
                holder.title.setMinLines(1);
                holder.title.setMaxLines(2);
                artistView.setVisibility(View.GONE);
                if (descriptionView != null) {
                    descriptionView.setVisibility(View.VISIBLE);
                }
            }
        }

        if (holder.reserveMet != null) {
            AuctionSummaryEntry entry = item.getAuction();
            //validate reserve met status view widget
            // case 1: if auction is timed then reserve met is displayed
            // case 2: timed then live if this lot is active it will be displayed
            if ((entry.isTimedAuction() || (entry.isTimedThenLiveAuction() && item.isActive()))
                    && DefaultBuildRules.getInstance().showReserveMetStatus()
                    && item.isReserveMet() != null) {
                // Only reached when the reserve flag is non-null, so the unboxing here and below
                // cannot hit a null.
                holder.reserveMet.setText(item.isReserveMet() ? R.string.item_review_details_reserve_met
                        : R.string.item_review_details_reserve_not_met);
                BrandingController brandingController;
                BaseApplication baseApinstance = BaseApplication.getAppInstance();
                // With no app instance, branding controller or color manager, the text color is
                // not set here.
                if(baseApinstance != null) {
                    brandingController = baseApinstance.getBrandingController();

                    if (brandingController != null) {
                        ColorManager colorManager = brandingController.getColorManager();
                        if (colorManager != null) {
                            holder.reserveMet.setTextColor(item.isReserveMet() ?
                                    colorManager.getReservePriceLabelTextColor() : colorManager.getReserveNotMetLabelTextColor());
                        }
                    }
                }

                holder.reserveMet.setVisibility(View.VISIBLE);

            } else {
                holder.reserveMet.setVisibility(View.GONE);
            }
        }

        // thumbnail handling
        String url = item.getThumbnailUrl();
        NetworkImageView view = holder.thumbnail;

        // The error and placeholder images are set before the URL so they apply to this load.
        if (view != null) {
            view.setErrorImageResId(R.drawable.icon_no_pic);
            view.setDefaultImageResId(R.drawable.ic_lot_placeholder);
            view.setImageUrl(url, ImageLoaderWrapper.getImageLoader());
        }

        if (descriptionView != null) {
            String descriptionText = item.getDescription();
            // Falls back to the truncated description; if both are empty the view is hidden even
            // when the artist branch above made it visible.
            if (TextUtils.isEmpty(descriptionText)) {
                descriptionText = item.getTruncatedDescription();
            }
            if (!TextUtils.isEmpty(descriptionText)) {
                descriptionView.setText(Utils.getStringFromHtml(descriptionText));
            } else {
                descriptionView.setText("");
                descriptionView.setVisibility(View.GONE);
            }

        }

        String estimate = Utils.getEstimateValueText(item);
        TextView estimateView = holder.estimate;

        // Outside premium layouts the estimate shows only for an upcoming auction or a lot with
        // extended time, with bidding available and non-empty text.
        if (auction != null && (auction.isUpcoming() || item.hasExtendedTime()) && item.isBiddingAvailable()) {
            if (estimate != null && estimateView != null) {
                if (!TextUtils.isEmpty(estimate)) {
                    estimateView.setText(context.getString(R.string.lot_estimate, estimate));
                    estimateView.setVisibility(View.VISIBLE);
                } else {
                    estimateView.setText("");
                    estimateView.setVisibility(View.GONE);
                }
            } else {
                if (estimateView != null) {
                    estimateView.setText("");
                    estimateView.setVisibility(View.GONE);
                }
            }
        } else {
            if (estimateView != null) {
                estimateView.setText("");
                estimateView.setVisibility(View.GONE);
            }
        }

        // Premium layouts override the check above: any non-empty estimate is shown, whatever the
        // auction state.
        if (hasPremiumLayout) {
            if (!TextUtils.isEmpty(estimate) && estimateView != null) {
                estimateView.setText(context.getString(R.string.lot_estimate, estimate));
                estimateView.setVisibility(View.VISIBLE);
            } else {
                if (estimateView != null) {
                    estimateView.setText("");
                    estimateView.setVisibility(View.GONE);
                }
            }
        }

        // Runs before the watch and status steps; it only touches the time-left label and its
        // timer.
        bindTimeLeft(holder, item, auction);

        // keep a reference to this view
        ImageView iv = holder.watchIndicator;

        // Premium rows show the watch icon only for watched lots and never attach a click listener
        // here.
        if (hasPremiumLayout) {
            if (item.isWatched()) {
                iv.setVisibility(View.VISIBLE);
                iv.setImageDrawable(unselectedDrawable);
            } else {
                iv.setVisibility(View.GONE);
            }

        } else {
            // configure watch view capture if this is a valid flag
            if (DefaultBuildRules.getInstance().isLotListWatchIndicatorClickable()) {
                iv.setOnClickListener(this);
                // The tag is read back by onClick to find the lot.
                iv.setTag(getEntryIndex(position));
            }

            // When the indicator is not clickable, a watched lot shows selectedDrawable instead of
            // unselectedDrawable.
            if (item.isWatched()) {
                iv.setVisibility(View.VISIBLE);
                iv.setImageDrawable(unselectedDrawable);

                //Definitely not clickable in this case.
                if (!DefaultBuildRules.getInstance().isLotListWatchIndicatorClickable())
                    iv.setImageDrawable(selectedDrawable);

            } else {
                //Definitely not clickable in this case.
                if (!DefaultBuildRules.getInstance().isLotListWatchIndicatorClickable())
                    iv.setVisibility(View.GONE);

                // In clickable mode an unwatched lot's indicator is not hidden here and shows
                // selectedDrawable.
                iv.setImageDrawable(selectedDrawable);
            }
        }

        if (view != null) {

            OverlayView overlay = holder.overlay;

            if (overlay != null) {
                // The overlay is only touched when the row has a thumbnail; premium rows for lots
                // that are not live get a cleared overlay.
                if (DefaultBuildRules.getInstance().hasPremiumLayout() && !item.isLive()) {

                    overlay.clearState();

                } else {

                    // Auction state 1 passes 1, every other state passes -1.
                    OverlayViewHelper.getInstance().stateBasedOverlay(item, overlay, view,
                            auctionState == 1 ? 1 : -1);
                }
            }
        }

        // display a status text field if we have one
        if (lotStatusHelper == null) {
            // The helper is built from the auction of the first lot row bound and then reused for
            // every later row, with the brand check choosing the two-argument form.
            if(DefaultBuildRules.getInstance().isBonhamsBrand()) {
                lotStatusHelper = LotStatusViewHelper.instantiate(auction, true);
            } else {
                lotStatusHelper = LotStatusViewHelper.instantiate(auction);
            }
        }

        // This fills holder.bid, and the starting-price rules below read that view's visibility
        // and text, so it must run first.
        lotStatusHelper.stateBasedStatusText(context, auction, item, null, holder.bid, null);

        CurrencyValue startingPrice = item.getStartingPrice();

        // The starting price is only considered when the build rule asks for it or the auction is
        // timed or timed-then-live.
        if (auction != null && holder.startingPrice != null &&
                (DefaultBuildRules.getInstance().shouldDisplayStartingPrice()
                        || auction.isTimedAuction() ||
                        auction.isTimedThenLiveAuction())) {
            holder.startingPrice.setText(Utils.convertHtmlString(context.getString(R.string.lot_list_starting_bid,
                    CurrencyUtils.getValidatedSimpleCurrencyString(context, startingPrice))));

            // Live auctions: hidden for a live lot or when bidding is not available; otherwise
            // shown only when a price exists and the user has no absentee bid on the lot.
            if(item.getAuction().isLiveAuction()) {
                BidEntry bid = BaseApplication.getAppInstance().getUserController().getBidEntry(item.getAuction().getId(), item.getId());
                if (item.isLive() || !item.isBiddingAvailable()) {
                    holder.startingPrice.setVisibility(View.GONE);
                } else {
                    if (startingPrice != null) {
                        holder.startingPrice.setVisibility(((bid != null) && bid.isAbsenteeBid()) ? View.GONE : View.VISIBLE);
                    } else {
                        holder.startingPrice.setVisibility(View.GONE);
                    }
                }
            } else if (item.getAuction().isTimedAuction() || item.getAuction().isTimedThenLiveAuction()) {

                // Timed auctions: a visible bid label replaces the starting price.
                if (holder.bid.getVisibility() == View.VISIBLE) {
                    holder.startingPrice.setVisibility(View.GONE);
                } else {
                    // An active lot shows it whenever a price exists; a closed lot with a timed
                    // bid shows it only if bidding is unavailable.
                    if (item.isActive()){
                        holder.startingPrice.setVisibility( (startingPrice != null) ? View.VISIBLE : View.GONE);
                    } else if (item.isBiddingOpen() == false && item.getTimedAuctionBid() != null) {
                        holder.startingPrice.setVisibility((!item.isBiddingAvailable() && startingPrice != null) ? View.VISIBLE : View.GONE);
                    } else {
                        if (startingPrice == null) {
                            holder.startingPrice.setVisibility(View.GONE);
                        } else {
                            // Any other timed lot shows it only when there is no timed bid and the
                            // user is winning.
                            holder.startingPrice.setVisibility(item.getTimedAuctionBid() == null && item.isUserWinning() ? View.VISIBLE : View.GONE);
                        }
                    }
                }
            }

            // Last override: if the bid label already contains the starting-bid text, the separate
            // starting price is hidden whatever the branches above chose.
            if (holder.bid != null ) {
                String text = holder.bid.getText().toString();
                Spanned aString = Utils.getStringFromHtml(context.getString(R.string.lot_review_startingbid));
                if (text != null && text.contains(aString)) {
                    holder.startingPrice.setVisibility(View.GONE);
                }
            }

        }

        View separator = holder.itemSeparator;
        View container = holder.lotContainer;

        if (container != null) {

            // Highlighted lots get a bordered background and no separator.
            if (item.isHighlight()) {
                container.setBackgroundResource(R.drawable.border_black);

                if (separator != null) {
                    separator.setVisibility(View.GONE);
                }
            } else {
                container.setBackgroundResource(R.drawable.selector_basebackground);

                // Under either brand check the separator is left as it was instead of being made
                // visible.
                if (separator != null &&
                        !DefaultBuildRules.getInstance().isPhillipsBrand() &&
                        !DefaultBuildRules.getInstance().isBonhamsBrand() ) {
                    separator.setVisibility(View.VISIBLE);
                }
            }
        }

        TextView commodityType = holder.commodityType;
        // The commodity type view is only made visible here, and only when a type is present.
        if (commodityType != null && (!TextUtils.isEmpty(item.getCommodityType()))) {
            commodityType.setVisibility(View.VISIBLE);
            Utils.setCommodityTypeString(context, item.getCommodityType(), commodityType);
        }

        // Group styling is applied only for timed choice bidding on a timed auction.
        if (DefaultBuildRules.getInstance().isTimedChoiceBidding() &&
                auction.isTimedAuction()) {
            if (separator != null) {
                boolean highlight = false;
                // Example in state 9: lots 3 and 4 in one group and lot 5 ungrouped give lot 3 a
                // grey separator and lot 4 a black one, marking the group's end.
                if (auctionState == 9 && item.isInGroup()) {
                    // The next lot closes the group when it is ungrouped or belongs to another
                    // group, compared by group id.
                    if (items.size() > holder.position + 1 && items.get(holder.position + 1) != null) {
                        if (!((AuctionLotSummaryEntry) items.get(holder.position + 1)).isInGroup()) {
                            highlight = true;
                        } else {
                            if (items.size() != (holder.position + 1) && (items.get(holder.position + 1) != null) &&
                                    ((AuctionLotSummaryEntry) items.get(holder.position + 1)).getAuctionElbeTia() != null &&
                                    !Utils.equals(((AuctionLotSummaryEntry) items.get(holder.position + 1)).getAuctionElbeTia().getId(),
                                            item.getAuctionElbeTia().getId())) {
                                highlight = true;
                            }
                        }
                    } else {
                        // only the last lot of the list is highlighted here
                        highlight = items.size() == (holder.position + 1);
                    }
                }
                // Black marks the last lot of a group; all other rows, and every row outside state
                // 9, get grey.
                separator.setBackgroundColor(ContextCompat.getColor(context, highlight ? R.color.black : R.color.grey_cc));
            }

            View dividerLeft = holder.dividerLeft;

            if (dividerLeft != null) {
                // Side dividers frame only grouped lots in state 9.
                dividerLeft.setVisibility((item.isInGroup() && auctionState == 9) ? View.VISIBLE : View.GONE);
            }

            View dividerRight = holder.dividerRight;

            if (dividerRight != null) {
                dividerRight.setVisibility((item.isInGroup() && auctionState == 9) ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Creates the holder for a view type from getItemViewType; any type other than 1, 3, 10 or 11
     * gets a lot row.
     */
    @Override
    @NonNull
    public LotBaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        LotBaseViewHolder holder = null;

        BaseApplication appinstance = BaseApplication.getAppInstance();

        ColorManager colorManager = null;
        // Both watch drawables are reloaded on every call and stored in adapter fields shared by
        // all rows, so rows bound earlier hold the previous drawables.
        unselectedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_watched_white);
        selectedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_star_watch);
        if(appinstance != null){
            BrandingController brandingController = appinstance.getBrandingController();
            if(brandingController != null) {
                colorManager = brandingController.getColorManager();

                if(colorManager != null) {

                    // The color filter goes on the shared drawable object, so it affects every
                    // view that uses it.
                    unselectedDrawable.setColorFilter(colorManager.getWatchStarColor(), PorterDuff.Mode.MULTIPLY);

                }
            }
        }

        // Types 1 and 3 are the two headers, 10 and 11 the short and full empty views.
        if (type == 3) {
            // lot count header
            View view = AppHelpers.inflateRow(viewGroup, R.layout.row_lot_count, viewGroup, false);
            holder = new LotCountViewHolder(this, view);

        } else if (type == 1) {
            // auction details header
            View view = AppHelpers.inflateRow(viewGroup, R.layout.row_lot_auctiondetails_header, viewGroup, false);
            holder = new HeaderViewHolder(this, view);

        } else if (type == 10) {
            View view = AppHelpers.inflateRow(viewGroup, R.layout.row_lot_empty_view, viewGroup, false);
            holder = new EmptyViewHolder(this, view);
        } else if (type == 11) {
            View view = AppHelpers.inflateRow(viewGroup, R.layout.row_lot_empty_view_full, viewGroup, false);
            holder = new EmptyViewHolder(this, view);
        } else {
            // lot row
            if(DefaultBuildRules.getInstance().hasPremiumLayout()) {

                // The premium and standard lot rows differ only in layout and binding class; both
                // go into LotViewHolder.
                RowLotItemPremiumBinding rowLotItem = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_lot_item_premium, viewGroup, false, null);
                // Falls back to a new ColorManager when branding gives none, so the binding always
                // has one.
                rowLotItem.setColorManager((colorManager != null) ? colorManager : new ColorManager(context));
                holder = new LotViewHolder(this, rowLotItem.getRoot());
            } else {
                RowLotItemBinding rowLotItem = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_lot_item, viewGroup, false, null);
                rowLotItem.setColorManager((colorManager != null) ? colorManager : new ColorManager(context));
                holder = new LotViewHolder(this, rowLotItem.getRoot());
            }
        }

        return holder;
    }
    /**
     * Shows a running time-left label for an active, timed lot with extended time and no extended
     * end time string; otherwise hides the label.
     */
    public void bindTimeLeft(LotViewHolder holder, AuctionLotSummaryEntry item, AuctionSummaryEntry auction) {

        boolean useTimer = false;

        if (auction != null) {
            useTimer = auction.isTimedAuction();
        }

        TextView timeLeft = holder.timeLeft;

        if (timeLeft != null) {
            // The first text is set immediately, so the label is filled before the countdown
            // ticks.
            if (useTimer && item.hasExtendedTime() && item.isActive() && TextUtils.isEmpty(item.getAuction().getExtendedEndTimeString())) {
                timeLeft.setText(context.getString(R.string.auction_time_left, DateUtils.convertDateToTimeLeftString(item.getTimeLeftInMillis(), false)));
                timeLeft.setVisibility(View.VISIBLE);

                // The holder's previous timer goes to startCountdown and the returned timer
                // replaces it, so each row keeps at most one reference.
                holder.countdownTimer = startCountdown(timeLeft, holder.countdownTimer, item);

            } else {
                // Stopping the timer matters for recycled rows, so a previous lot's countdown does
                // not keep writing to this label.
                cancelTimer(holder.countdownTimer);

                timeLeft.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every holder from onCreateViewHolder is a LotBaseViewHolder, so the cast holds.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((LotBaseViewHolder) holder, position);
    }

    /**
     * Turns an adapter position into a lot index, e.g. position 5 with 2 headers gives lot 3;
     * header positions give negative values.
     */
    public int getEntryIndex(int position) {
        return position - getHeaderCount();
    }
}
